/*
 * Drives the main screen end to end against the local test backend. setUp stores a saved user and
 * support numbers in preferences, logs in as the splash screen does so the static login result
 * holds a token, then opens MainActivity and waits for its first report. Tests pick a date range
 * by clicking the date button and answering the picker's intent with a result. They then wait for
 * the loading layer to hide and read the tabs, dialogs and message bar through the Screens helper.
 * Login state lives in the static LoginRequest.loginResult, so clearing it makes the next report
 * request fail.
 */
package com.talrilor.ticket.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.SplashScreen.SplashScreenActivity;
import com.talrilor.ticket.date.CalenderDateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.calendar.ui.CalendarDateParams;
import app.carinfo.CarInfoAdapter;
import app.heavy.HeavyInfoItem;
import app.heavy.HeavyItemAdapter;
import app.login.AuthInfo;
import app.login.LoginRequest;
import app.network.LoginListener;
import app.summary.SummaryAdapter;
import app.ui.BaseActivity;
import calendar.CalendarUtils;
import date.CalendarType;
import network.ResponseError;
import support.Screens;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** Logs in as the splash screen does, then opens the main screen on the default range. */
    @Before
    public void setUp() throws Exception {
        // The four stored entries are the saved user name, password, support phone and support SMS
        // that the screens under test read back.
        BaseActivity.prefs.putStoredString(app, "keyMesUserName-v2", "4321");
        BaseActivity.prefs.putStoredString(app, "keyMesPassword-v2", "0012345678");
        BaseActivity.prefs.putStoredString(app, "keyMesPhone-v2", "021-88776655");
        BaseActivity.prefs.putStoredString(app, "keyMesSms-v2", "30007650001");
        // The login completes before the activity is built, so the report request it makes during
        // setup is already authorised.
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitAnswer();
    }

    private void logIn() throws Exception {
        LoginRequest.loginResult = null;
        // The callbacks do nothing; completion is detected by polling the static result instead.
        new LoginRequest().login(app, new LoginListener() {
            @Override public void onLoginSuccess(AuthInfo authInfo) { }
            @Override public void onError(ResponseError error) { }
        }, TestBackend.start(), "4321", "0012345678");
        TestBackend.await(() -> LoginRequest.loginResult != null);
    }

    private void awaitAnswer() {
        // Any answer, success or error, counts as arrived once the loading layout is no longer
        // visible.
        TestBackend.await(() -> main.findViewById(R.id.layout_network_loading).getVisibility() != View.VISIBLE);
    }

    private static CalendarDateParams azar(int from, int to) {
        long first = CalendarUtils.millisOf(CalendarType.SHAMSI, 1405, 9, 1);
        // Days map to first + day - 1. Nothing forces from to come before to, which is what lets
        // the reversed-range test build 9 to 3.
        return new CalendarDateParams(1405, 9, from, first + from - 1, 1405, 9, to, first + to - 1);
    }

    private void pick(CalendarDateParams range) {
        main.findViewById(R.id.date).performClick();
        // The click starts the picker. Its intent is consumed and answered with RESULT_OK,
        // carrying the range under the same extra key the picker receives.
        shadowOf(main).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("ParamsSend", range));
        awaitAnswer();
    }

    /** The caption/value rows of the tab shown. */
    private List<String> rows() {
        // The looper is idled first so pending adapter and layout updates are on screen before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.fragmentHolder).findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row reads as title=value, and only the children currently attached to the
            // RecyclerView are counted.
            rows.add(Screens.text(list.getChildAt(i), R.id.title) + "=" + Screens.text(list.getChildAt(i), R.id.value));
        }
        return rows;
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDefaultRangeIsTheLast30DaysInTheTitle() {
        String[] months = main.getResources().getStringArray(R.array.month_year);
        long today = CalendarUtils.nowMillis();
        String title = Screens.text(main.getWindow().getDecorView(), R.id.title);
        // Today minus 29 is the first day of the default 30-day range, and its month name must
        // appear in the title. The title must end with today's month and year as Screens.persian
        // renders them.
        assertTrue(title, title.contains(months[CalendarUtils.fromMillis(CalendarType.SHAMSI, today - 29).getMonth() - 1]));
        assertTrue(title, title.endsWith(Screens.persian(months[CalendarUtils.todayPersian().getMonth() - 1] + " "
                + CalendarUtils.todayPersian().getYear())));
        // After the first load the data view is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_data).getVisibility());
    }

    @Test
    public void aPickedRangeFillsTheFourTabs() {
        pick(azar(3, 9));
        // The title shows both ends of the range with zero-padded days.
        assertEquals(Screens.persian("03 Azar 1405 - 09 Azar 1405"), Screens.text(main.getWindow().getDecorView(), R.id.title));

        // Tab A opens on the range's first day, the 3rd, whose first row is 180 total kilometers.
        assertEquals(Screens.persian("Total kilometers=180"), rows().get(0));
        assertEquals(Screens.persian("1405/9/3"), Screens.text(main.getWindow().getDecorView(), R.id.caption_date));
        // row_left goes from the 3rd to the 5th, so it steps by report item rather than by
        // calendar day.
        main.findViewById(R.id.row_left).performClick();
        assertEquals(Screens.persian("1405/9/5"), Screens.text(main.getWindow().getDecorView(), R.id.caption_date));
        assertEquals(Screens.persian("Total kilometers=73"), rows().get(0));
        // Two presses of row_right from the 5th end on the 3rd: the first press reaches the first
        // item and the second press stays there.
        main.findViewById(R.id.row_right).performClick();
        main.findViewById(R.id.row_right).performClick();
        assertEquals(Screens.persian("1405/9/3"), Screens.text(main.getWindow().getDecorView(), R.id.caption_date));
        main.findViewById(R.id.row_2).performClick();
        RecyclerView list = main.findViewById(R.id.fragmentHolder).findViewById(R.id.recyclerView);
        // After row_2, the tab-A list holds six rows for the current day.
        assertEquals(6, list.getAdapter().getItemCount());

        tab(R.id.tabB);
        // Tab B lists the car's details, with the plate on the second row and the owner on the
        // fourth.
        assertEquals(Screens.persian("Plate=12 B 345 Iran 21"), rows().get(1));
        assertEquals(Screens.persian("Owner=Ali Ahmadi"), rows().get(3));
        tab(R.id.tabC);
        // Tab C totals come from the loaded response, which holds five items for this range.
        assertEquals(Screens.persian("Total kilometers=" + main.getResponse().getSumTotalKilometers()), rows().get(0));
        assertEquals(5, main.getResponse().getItems().size());
        tab(R.id.tabD);
        // Tab D shows the support numbers stored in setUp.
        assertEquals(Screens.persian("Support phone=021-88776655"), rows().get(0));
        assertEquals(Screens.persian("Support SMS=30007650001"), rows().get(1));
    }

    @Test
    public void eachRangeStartsTabAAtItsOwnFirstDay() {
        pick(azar(3, 9));
        main.findViewById(R.id.row_left).performClick();
        main.findViewById(R.id.row_left).performClick();
        // Stepping forward twice in one range does not carry over. A new range opens tab A on its
        // own first day, the 1st.
        pick(azar(1, 2));
        assertEquals(Screens.persian("1405/9/1"), Screens.text(main.getWindow().getDecorView(), R.id.caption_date));
        assertEquals(Screens.persian("Total kilometers=62"), rows().get(0));

        // The 20th and 21st have no data, so the list stays empty, including after row_1.
        pick(azar(20, 21));
        assertTrue(rows().isEmpty());
        main.findViewById(R.id.row_1).performClick();
        assertTrue(rows().isEmpty());

        pick(azar(3, 9));
        // A null report delivered directly leaves row_2 with no rows.
        main.deliverReport(null);
        main.findViewById(R.id.row_2).performClick();
        assertTrue(rows().isEmpty());
    }

    @Test
    public void theRowListsKeepAListPassedToThemAgain() {
        // Each adapter receives the same list twice and still shows one item, so setting the list
        // it already holds neither duplicates nor clears the rows.
        List<HeavyInfoItem> items = new ArrayList<>(Collections.singletonList(new HeavyInfoItem("", "Plate", "12")));
        HeavyItemAdapter heavy = new HeavyItemAdapter();
        SummaryAdapter summary = new SummaryAdapter();
        CarInfoAdapter carInfo = new CarInfoAdapter();
        heavy.setItems(items);
        heavy.setItems(items);
        summary.setItems(items);
        summary.setItems(items);
        carInfo.setItems(items);
        carInfo.setItems(items);
        assertEquals(1, heavy.getItemCount());
        assertEquals(1, summary.getItemCount());
        assertEquals(1, carInfo.getItemCount());
    }

    @Test
    public void aReversedRangeGetsTheDateErrorWhoseOkReopensThePicker() {
        // A range from the 9th to the 3rd is reversed and brings up the date error dialog.
        pick(azar(9, 3));
        assertEquals(main.getString(R.string.string_date_error), Screens.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK starts the picker again, seeded with the start of the rejected range.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(CalenderDateActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(azar(9, 3).getStartMillis(), ((CalendarDateParams) picker.getSerializableExtra("ParamsSend")).getStartMillis());
    }

    @Test
    public void otherFailuresShowARetryBarThatLoadsAgain() throws Exception {
        // With the static login cleared, the report request fails. A message bar shows the network
        // error and the data view is hidden.
        LoginRequest.loginResult = null;
        pick(azar(3, 9));
        assertEquals(main.getString(R.string.networkError), Screens.messageBar(main));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_data).getVisibility());

        // Logging in again before pressing the bar's action lets the retry load the five items.
        logIn();
        Screens.pressMessageBarAction(main);
        awaitAnswer();
        assertNotNull(main.getResponse());
        assertEquals(5, main.getResponse().getItems().size());
    }

    @Test
    public void exitAsksClearsTheUserAndRestartsAtTheSplash() {
        // Confirming exit starts the splash screen, finishes this screen and blanks the stored
        // user name and password.
        main.findViewById(R.id.exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", BaseActivity.prefs.getStoredString(app, "keyMesUserName-v2"));
        assertEquals("", BaseActivity.prefs.getStoredString(app, "keyMesPassword-v2"));
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press does not finish the screen; the second one does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
