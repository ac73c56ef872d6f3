/*
 * Drives CalenderDateActivity through Robolectric, started with a Shamsi CalendarDateParams under
 * "ParamsSend". The tests click day cells on the current month page, the month arrows, and the
 * choose and exit buttons, then check the result Intent. Pager page 0 holds the current month and
 * page 1 the previous one. The tests find them by the tag FragmentPagerAdapter gives its
 * fragments. Day values from CalendarUtils step by one per day, and the grid-position arithmetic
 * below relies on that.
 */
package com.talrilor.ticket.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.calendar.ui.CalendarDateParams;
import app.calendar.ui.MonthFragment;
import calendar.CalendarUtils;
import date.AbstractDate;
import date.CalendarType;

@RunWith(RobolectricTestRunner.class)
public class CalenderDateActivityTest {

    /**
     * Converts both day values to Shamsi year, month and day. It packs those together with the raw
     * values into the params object that the activity reads and also returns.
     */
    private static CalendarDateParams range(long from, long to) {
        AbstractDate start = CalendarUtils.fromMillis(CalendarType.SHAMSI, from);
        AbstractDate end = CalendarUtils.fromMillis(CalendarType.SHAMSI, to);
        return new CalendarDateParams(start.getYear(), start.getMonth(), start.getDay(), from,
                end.getYear(), end.getMonth(), end.getDay(), to);
    }

    private static ActivityController<CalenderDateActivity> build() {
        // The preset range, 40 to 35 days before today, only seeds the picker. The first test
        // replaces it by clicking new days.
        long today = CalendarUtils.nowMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderDateActivity.class)
                .putExtra("ParamsSend", range(today - 40, today - 35));
        ActivityController<CalenderDateActivity> controller = Robolectric.buildActivity(CalenderDateActivity.class, intent).setup();
        // Running the main looper lets work posted during setup finish before the tests look up
        // pager fragments and view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static CalenderDateActivity open() {
        return build().get();
    }

    @Test
    public void startThenEndArePickedAndReturned() {
        CalenderDateActivity activity = open();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter assigns, and
        // position 0 is the current month.
        MonthFragment thisMonth = (MonthFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        RecyclerView grid = thisMonth.getView().findViewById(R.id.recyclerView);
        long first = thisMonth.getFirstDay().getMillis();
        // Seven leading cells precede day 1, followed by its Saturday-based weekday offset. For
        // example, if the month starts on a Tuesday (weekDay 3), day 1 sits at position 10.
        int firstPosition = 7 + thisMonth.getFirstDay().getWeekDay();
        // Each later day is one position further on, so today's cell lies (today - day 1)
        // positions after the first.
        int todayPosition = firstPosition + (int) (CalendarUtils.nowMillis() - first);

        // The first click sets the start, and the picker then waits for the end.
        grid.findViewHolderForAdapterPosition(firstPosition).itemView.performClick();
        assertFalse(activity.isSelectingStart());
        // Idling between clicks lets the adapter refresh from the first pick run before the second
        // view holder is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(todayPosition).itemView.performClick();
        // The second click completes the range and returns the picker to start selection.
        assertTrue(activity.isSelectingStart());

        // The choose button finishes with RESULT_OK. The returned params hold day 1 of this month
        // as the start and today as the end.
        activity.findViewById(R.id.onClickChoice).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CalendarDateParams picked = (CalendarDateParams) shadowOf(activity).getResultIntent().getSerializableExtra("ParamsSend");
        AbstractDate start = CalendarUtils.fromMillis(CalendarType.SHAMSI, first);
        assertEquals(first, picked.getStartMillis());
        assertEquals(start.getYear(), picked.getYear());
        assertEquals(start.getMonth(), picked.getMonth());
        assertEquals(1, picked.getDay());
        assertEquals(CalendarUtils.nowMillis(), picked.getEndMillis());
        assertEquals(CalendarUtils.todayPersian().getDay(), picked.getEndDay());
    }

    @Test
    public void exitReturnsNothingAndTheArrowsChangeMonth() {
        CalenderDateActivity activity = open();
        // month_year is indexed from zero while Shamsi months run 1..12, so month m is months[m -
        // 1]. The previous month is months[(m + 10) % 12]: m = 5 gives index 3, and m = 1 wraps to
        // index 11.
        String[] months = activity.getResources().getStringArray(R.array.month_year);
        int month = CalendarUtils.todayPersian().getMonth();
        android.widget.TextView title = activity.findViewById(R.id.currentMonth);

        activity.findViewById(R.id.backMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(title.getText().toString().contains(months[(month + 10) % 12]));
        activity.findViewById(R.id.nextMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(title.getText().toString().contains(months[month - 1]));

        // Exit finishes the activity with RESULT_CANCELED and no data.
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRecreatedPickerKeepsEachPageOnItsMonth() {
        // recreate tears the activity down and rebuilds it from saved state, so the pager
        // fragments are restored rather than built anew.
        CalenderDateActivity activity = build().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] months = activity.getResources().getStringArray(R.array.month_year);
        int month = CalendarUtils.todayPersian().getMonth();
        MonthFragment lastMonth = (MonthFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // (month + 10) % 12 + 1 is the previous month as 1..12; for example, month 1 gives 12. A
        // restored page 1 must still show it.
        assertEquals((month + 10) % 12 + 1, lastMonth.getFirstDay().getMonth());

        activity.findViewById(R.id.backMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView title = activity.findViewById(R.id.currentMonth);
        assertTrue(title.getText().toString().contains(months[(month + 10) % 12]));
    }
}
