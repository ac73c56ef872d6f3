/*
 * Shows a vehicle report for a chosen date range on a four-tab screen. onCreate wires the tab,
 * exit and date controls and builds a default range running from 29 days before now to today, as
 * Shamsi dates. It then calls loadData, which shows the loading view and asks
 * HeavyVehicleReportFetcher for the report, passing the range as year/month/day strings. The
 * fetcher answers through deliverReport, which stores the report, shows the data and selects tab
 * A, or through onError, which shows a date dialog on HTTP 400 and otherwise a retry snackbar. A
 * range picked in CalenderDateActivity replaces dateRange and reloads, and getResponse exposes the
 * stored report.
 */
package com.talrilor.ticket.Main;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.SplashScreen.SplashScreenActivity;
import com.talrilor.ticket.View.SquareLinearLayout;
import com.talrilor.ticket.View.TextViewFontIcon;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;
import com.talrilor.ticket.date.CalenderDateActivity;
import com.talrilor.ticket.packages.contorller.AppController;

import app.heavy.HeavyFragment;
import app.main.SummaryEvents;
import app.model.HeavyVehicleReportFetcher;
import app.model.VehicleReport;
import app.summary.SummaryFragment;

import date.AbstractDate;
import date.CalendarType;
import calendar.CalendarUtils;
import calendar.CalendarPrefs;

import fourthtab.TabDFragment;
import app.carinfo.CarInfoFragment;

import time.Clock;

import ui.SnackbarHelper;
import ui.RetryListener;

import app.animation3.AnimationPlayer;
import app.animation3.AnimationSpec;

import app.calendar.ui.CalendarDateParams;

import network.ResponseError;

import app.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as both the fetcher's result callback and the snackbar's retry listener, so every reload
 * path goes through loadData.
 */
public class MainActivity extends BaseActivity  implements
                                                HeavyVehicleReportFetcher.HeavyVehicleReportCallback,
                                                RetryListener {

    /**
     * Each tab holds the layout id of its clickable button; selectTab maps TAB_A to TAB_D onto
     * indexes 0 to 3 of tabTexts in the same order.
     */
    private enum Tab {

        TAB_A(R.id.tabA), TAB_B(R.id.tabB), TAB_C(R.id.tabC),
        TAB_D(R.id.tabD);

        private int resId;

        Tab(int resId) {
            this.resId = resId;
        }
    }

    private HeavyFragment tabAFragment;

    private SummaryFragment tabCFragment;

    private View loadingLayout;

    private View dataView;

    private TextViewSpecialPersianNumber titleView;

    private CalendarDateParams dateRange;

    /**
     * -1 means no tab is highlighted yet, so the first highlightTab call records the index without
     * animating.
     */
    private int selectedTab = -1;

    private int mediumColor;

    private int whiteColor;

    /**
     * Set by the first back press and cleared by a handler 2000 ms later; a second press inside
     * that window leaves the screen.
     */
    private boolean exitPending = false;

    /**
     * Filled in onCreate in Tab order, so index 0 is TAB_A's label and index 3 is TAB_D's.
     */
    private TextViewFontIcon[] tabTexts = new TextViewFontIcon[4];

    /**
     * formatTimestamp multiplies this value by 1000, so onCreate treats it as seconds.
     */
    private long fromTime;

    private long toTime;

    /**
     * Null until the first deliverReport; replaced by each new report and read through
     * getResponse.
     */
    private VehicleReport response;

    /**
     * Created in onCreate before any tab is selected; fragments are shown and looked up under the
     * tab's enum name, such as "TAB_A".
     */
    public SummaryEvents fragmentNavigator;

    public AnimationPlayer.AnimationHandle animation;

    /**
     * INVISIBLE rather than GONE keeps the layout's space, so swapping between loading and data
     * does not shift the screen.
     */
    private void showLoading() {
        this.dataView.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    private void showData() {
        this.dataView.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.INVISIBLE);
    }

    private void onTabClicked(Tab tab) {
        selectTab(tab);
    }

    /**
     * Builds the title as start day, month name and year, then the same for the end. Month numbers
     * run from 1 to 12, so month 7 reads monthNames[6]. A month outside that range throws, and the
     * catch leaves the old title in place.
     */
    private void updateTitle() {
        try{
            String[] monthNames=getResources().getStringArray(R.array.month_year);
            titleView.setText(Html.fromHtml("<span>"+this.dateRange.formatDay()+"</span>"
            			+" <span>"+monthNames[this.dateRange.getMonth()-1]+" </span>"
            				+"  <span>"+this.dateRange.getYear()+"</span>"
            			+" - <span>"+this.dateRange.formatEndDay()+"</span>"
            				+" <span>"+monthNames[this.dateRange.getEndMonth()-1]+" </span>"
            					+"  <span>"+this.dateRange.getEndYear()+"</span>"));
        } catch (Exception e){
        }
    }

    /**
     * Each tab's fragment is created only on its first selection. Selecting a tab that is already
     * shown refreshes tab A or C instead and leaves B and D as they are.
     */
    private void selectTab(Tab tab) {
        //show the tab's fragment, or refresh it when it is already shown
        String tabName = tab.name();
        // The navigator is asked by name, so the name passed here must match the one given to
        // showFragment.
        if (this.fragmentNavigator.isShown(tabName) == false) {
            if (tab == Tab.TAB_A) {
                this.fragmentNavigator.showFragment(createTabAFragment(), tabName);
            } else if (tab == Tab.TAB_B) {
                this.fragmentNavigator.showFragment(createTabBFragment(), tabName);
            } else if (tab == Tab.TAB_C) {
                this.fragmentNavigator.showFragment(createTabCFragment(), tabName);
            } else if (tab == Tab.TAB_D) {
                this.fragmentNavigator.showFragment(createTabDFragment(), tabName);
            }
        } else {
            try{
                if (tab == Tab.TAB_A) {
                        tabAFragment.refreshAll();
                } else if (tab == Tab.TAB_B) {
                } else if (tab == Tab.TAB_C) {
                        tabCFragment.loadSummary();
                } else if (tab == Tab.TAB_D) {
                }
            }catch (Exception e){}
        }

        //highlight the title and change its color
        int index = 0;
        if (tab == Tab.TAB_A) {
            index = 0;
        } else if (tab == Tab.TAB_B) {
            index = 1;
        } else if (tab == Tab.TAB_C) {
            index = 2;
        } else if (tab == Tab.TAB_D) {
            index = 3;
        } else {
            return;
        }

        //update select tab ui
        highlightTab(index);
    }

    /**
     * Credentials are cleared before the splash screen starts, and finish() removes this screen so
     * that back does not return to it.
     */
    private void restartApp() {
        clearCredentials();
            Intent intent = new Intent(MainActivity.this, SplashScreenActivity.class);
            startActivity(intent);
            finish();

    }

    /**
     * Re-selecting the current tab returns early, so no animation runs when a shown tab is
     * refreshed.
     */
    private void highlightTab(int tab) {
        if (tab == selectedTab) {
            return;
        }
        //animate the color change from the previous tab to the new one
        if (selectedTab > -1) {
            try{
            // The newly selected tab is passed first and the previous one second. The new label
            // fades from the medium colour to white, and the old one fades back.
            animateTabColors(tab, selectedTab);
            }catch (Exception e){}

        }
        selectedTab = tab;
    }

    /**
     * Both animators wait 216 ms and then run for 432 ms together. ArgbEvaluator blends each
     * colour channel on its own; a plain int blend would pass through unrelated colours. Halfway
     * through, at 216 ms of running, each channel sits midway between its start and end values.
     */
    private void animateTabColors(final int fromIndex, final int toIndex) {
        try {
            ValueAnimator fromColorChanger = new ValueAnimator();
            fromColorChanger.setIntValues(mediumColor, whiteColor);
            fromColorChanger.setEvaluator(new ArgbEvaluator());
            fromColorChanger.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    tabTexts[fromIndex].setTextColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            fromColorChanger.setStartDelay(216L);
            fromColorChanger.setDuration(432L);
            fromColorChanger.start();

            ValueAnimator toColorChanger = new ValueAnimator();
            toColorChanger.setIntValues(whiteColor, mediumColor);
            toColorChanger.setEvaluator(new ArgbEvaluator());
            toColorChanger.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    tabTexts[toIndex].setTextColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            toColorChanger.setStartDelay(216L);
            toColorChanger.setDuration(432L);
            toColorChanger.start();
        } catch (Exception e) {}
    }

    /**
     * The current range goes out under "ParamsSend". Request code 1050 is what onActivityResult
     * checks before reading the same key back.
     */
    private void openDatePicker() {
        try{
            Intent intent = new Intent(MainActivity.this, CalenderDateActivity.class);
            intent.putExtra("ParamsSend", this.dateRange);
            startActivityForResult(intent, 1050);
        }catch (Exception e){}

    }


    /**
     * Shown when the server rejects the range. The dialog cannot be cancelled and has only an OK
     * button, which reopens the date picker.
     */
    private void showDateErrorDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        openDatePicker();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Dialog alertDialog = builder.setMessage(resourceText(R.string.string_date_error))
                .setPositiveButton(resourceText(R.string.ok), dialogClickListener)
                .create();
            alertDialog.setCancelable(false);


        // The dialog is shown before its views are looked up, because its message and button views
        // are found through the window after show. Styling is applied only when font 0 is
        // available.
        alertDialog.show();
        Typeface font = AppController.getInstance().getFont(0);
        if (font != null) {
            // android.R.id.message, button1 and button2 are the platform ids for an AlertDialog's
            // message, positive and negative buttons.
            TextView messageText = alertDialog.getWindow().findViewById(android.R.id.message);
            messageText.setTypeface(font);
            messageText.setTextColor(getResources().getColor(R.color.colorGrayDark));
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));

            Button positiveButton = alertDialog.getWindow().findViewById(android.R.id.button1);
            positiveButton.setTypeface(font);
            positiveButton.setTextColor(getResources().getColor(R.color.colorGrayDark));
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
        }
    }

    /**
     * Yes clears credentials and returns to the splash screen through restartApp, while No only
     * closes the dialog.
     */
    private void  showExitDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        restartApp();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        Dialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(resourceText(R.string.string_exit_user))
                .setNegativeButton(resourceText(R.string.no), dialogClickListener)
                .setPositiveButton(resourceText(R.string.yes), dialogClickListener)
                .create();
        alertDialog.show();
        Typeface font = AppController.getInstance().getFont(0);
        if (font != null) {
            TextView messageText = alertDialog.getWindow().findViewById(android.R.id.message);
            messageText.setTypeface(font);
            messageText.setTextColor(getResources().getColor(R.color.colorGrayDark));
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));

            Button positiveButton = alertDialog.getWindow().findViewById(android.R.id.button1);
            positiveButton.setTypeface(font);
            positiveButton.setTextColor(getResources().getColor(R.color.colorGrayDark));
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
            Button negativeButton = alertDialog.getWindow().findViewById(android.R.id.button2);
            negativeButton.setTypeface(font);
            negativeButton.setTextColor(getResources().getColor(R.color.colorGrayDark));
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font_size_small));
        }
    }

    /**
     * The parts are not zero-padded, so a start of year 1402, month 7, day 5 becomes "1402/7/5".
     */
    private String formatFromDate() {
        return "" + dateRange.getYear() + "/" + dateRange.getMonth() + "/" + dateRange.getDay();
    }

    private String formatToDate() {
        // The range's end is kept in its end year, month and day fields; both strings are sent to
        // the server as the report range.
        return "" + dateRange.getEndYear() + "/" + dateRange.getEndMonth() + "/" + dateRange.getEndDay();
    }

    /**
     * Used after an error so that neither the spinner nor stale data remains visible behind the
     * dialog or snackbar.
     */
    private void hideAllViews() {
        this.dataView.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shakes the given view for 800 ms through playAnimation.
     */
    public void AnimationVibrate(View v) {
        playAnimation(AnimationSpec.Shake, v, 800);
    }

    /**
     * This screen is passed both as the context and as the callback. The request uses the stored
     * server URL and credentials and the current dateRange, so dateRange must be set before this
     * is called.
     */
    public   void loadData() {
        try{
            showLoading();
            new HeavyVehicleReportFetcher().fetchReportDetails(this, this, getServerUrl(), getStoredUserName(), getStoredPassword(), formatFromDate(), formatToDate());
        }catch (Exception e){}

    }

    /**
     * Takes seconds, formats them as a zero-padded Gregorian yyyy/MM/dd in the default time zone,
     * then converts that to an unpadded Shamsi string. If gregorianToShamsi fails it returns its
     * input, so a Gregorian string can come back; "0000/00/00" is returned only when formatting
     * itself throws.
     */
    public String formatTimestamp(long timestamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            return gregorianToShamsi(format.format(new Date(timestamp * 1000)), "/");
        } catch (Exception e) {
        }
        return "0000/00/00";
    }



    @Override
    public void onError(ResponseError error) {
        // The null checks cover errors that carry no HTTP response, such as a lost connection;
        // these fall through to the retry snackbar.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 400) {//date interval
            showDateErrorDialog();
        } else {
            SnackbarHelper.makeWithAction(findViewById(android.R.id.content), resourceText(R.string.networkError),
                    getResources().getColor(R.color.colorError),
                    getResources().getColor(R.color.colorWhite),
                    resourceText(R.string.networkRetry),
                    getResources().getColor(R.color.colorWhite), this)
                    .show();
        }
        hideAllViews();
    }

    /**
     * Only one animation is tracked, and any failure during playback is swallowed so that the
     * caller is never interrupted.
     */
    public void playAnimation(AnimationSpec animationSpec, View view, int duration){
        try{
            // Only one animation is kept in the field; the previous one is stopped and reset
            // before a new one is played.
            if(animation!=null){
                animation.stopAndReset();
            }
            animation=AnimationPlayer.with(animationSpec)
                    .setDuration(duration)
                    .playOn(view);

        }catch (Exception ex){

        }
    }

        /**
         * Retries with the same dateRange and credentials as the failed request.
         */
        @Override
    public void onRetry() {
        loadData();
    }

    /**
     * The report is stored before the tabs are touched, so a fragment that is created or refreshed
     * here already sees it through getResponse.
     */
    @Override
    public void deliverReport(VehicleReport response) {

        this.response = response;
        showData();

        try{
            // Each report starts tab A at its first day.
            if (tabAFragment != null) {
                tabAFragment.showFirstDay();
            }
            // If tab A is already shown, this refreshes it instead of creating a new fragment.
            selectTab(Tab.TAB_A);
            updateTitle();
        }catch(Exception e){}

    }

        @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.layout_main_page_content);

        // The navigator places fragments into the fragmentHolder view and must exist before
        // loadData can lead to selectTab.
        fragmentNavigator = new SummaryEvents(getSupportFragmentManager(), R.id.fragmentHolder);

        mediumColor = getResources().getColor(R.color.color_medium);
        whiteColor = getResources().getColor(R.color.color_white);

        tabTexts[0] = findViewById(R.id.tabAText);
        tabTexts[1] = findViewById(R.id.tabBText);
        tabTexts[2] = findViewById(R.id.tabCText);
        tabTexts[3] = findViewById(R.id.tabDText);

        titleView = findViewById(R.id.title);

        dataView = findViewById(R.id.view_data);
        loadingLayout = findViewById(R.id.layout_network_loading);

        TextViewFontIcon exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        LinearLayout dateView = findViewById(R.id.date);
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openDatePicker();
            }
        });


        // Each loop pass captures its own final tab, so every button selects its own tab.
        for (final Tab tab : Tab.values()) {
            SquareLinearLayout squareLinearLayout = findViewById(tab.resId);
            squareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTabClicked(tab);
                }
            });
        }

        try {

            // Going back 29 days and then including today gives a range of 30 calendar days.
            fromTime = Clock.now() - Clock.dayLength() * 29;
            toTime = Clock.todayTimestamp();
            String start = formatTimestamp(fromTime);
            String end = formatTimestamp(toTime);
            // The Shamsi strings are split into year, month and day for CalendarDateParams, and
            // shamsiToTimestamp adds millisecond bounds. If any step throws, dateRange stays null.
            String[] startParts = start.split("/");
            String[] endParts = end.split("/");

            dateRange = new CalendarDateParams(
                    Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]), Integer.parseInt(startParts[2]),
                    shamsiToTimestamp(start),
                    Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]), Integer.parseInt(endParts[2]),
                    shamsiToTimestamp(end));
        } catch (Exception e) {

        }

        // Runs last, once the views, navigator and range are all ready.
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Navigator state is written before super saves the rest of the instance state into the
        // same bundle.
        this.fragmentNavigator.saveState(outState);

        super.onSaveInstanceState(outState);
    }



    /**
     * The separator is used as a regex by split, so it must not be a regex metacharacter such as
     * ".". Preferences are refreshed before converting through milliseconds, and on any failure
     * the input string is returned unchanged.
     */
    public String gregorianToShamsi(String date, String separator) {
        try {
            String[] parts = date.split(separator);
            CalendarPrefs.refresh(this);
            AbstractDate gregorian = CalendarUtils.create(CalendarType.GREGORIAN,
                    Integer.parseInt(parts[0]),
                    Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
            AbstractDate shamsi = CalendarUtils.fromMillis(CalendarType.SHAMSI,
                    CalendarUtils.toMillis(gregorian));
            date = "" + shamsi.getYear() + separator + shamsi.getMonth() + separator + shamsi.getDay();
        } catch (Exception e) {
        }
        return date;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or another request code leaves the current range and data untouched.
        // The base handler is still called in every case.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1050) {
                try{
                    // The picker must return a CalendarDateParams under the same "ParamsSend" key
                    // that openDatePicker used.
                    this.dateRange = (CalendarDateParams) data.getSerializableExtra("ParamsSend");
                    String start = toPersianTimestamp(this.dateRange.getStartMillis());
                    this.fromTime = toStartOfDay(start);
                    String end = toPersianTimestamp(this.dateRange.getEndMillis());
                    this.toTime = toEndOfDay(end);
                    loadData();
                }catch (Exception e){}

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the start of the given Shamsi year/month/day in milliseconds, or 0 if the string
     * cannot be parsed.
     */
    public long shamsiToTimestamp(String date) {
        try {
            String[] parts = date.split("/");
            CalendarPrefs.refresh(this);
            AbstractDate shamsi = CalendarUtils.create(CalendarType.SHAMSI,
                    Integer.parseInt(parts[0]),
                    Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
            return CalendarUtils.toMillis(shamsi);
        } catch (Exception e) {
        }
        return 0;
    }


    @Override
    public void onBackPressed() {

        // The navigator gets the back press first; only when it does not consume it does the
        // double-press exit logic run.
        if(fragmentNavigator.handleBack())
            return;

        if (this.exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, resourceText(R.string.stringHomePageExitRepeatClick), Toast.LENGTH_SHORT).show();
        // new Handler() binds to this thread's looper, which is the main thread for back presses,
        // so the reset runs on the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    public VehicleReport getResponse() {
        return response;
    }

    public TabDFragment createTabDFragment() {
        return TabDFragment.newInstance();
    }

    /**
     * The new instance is kept so that selectTab and deliverReport can refresh it later. Each call
     * replaces the stored reference; the tab B and D fragments are not kept.
     */
    public HeavyFragment createTabAFragment() {
        tabAFragment=HeavyFragment.newInstance();
        return tabAFragment;
    }

    public SummaryFragment createTabCFragment() {
        tabCFragment=SummaryFragment.newInstance();
        return tabCFragment;
    }

    public CarInfoFragment createTabBFragment() {
        return CarInfoFragment.newInstance();
    }


}
