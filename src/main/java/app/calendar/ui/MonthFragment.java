/*
 * Fills and shows one month page of the date picker. loadMonth works out the month that lies
 * monthIndex months before today's, in the calendar type from CalendarPrefs, and rebuilds the day
 * list with millis, weekday and a flag for the entry matching now. onCreateView reads the index
 * back from the arguments, loads the month and attaches a CalendarDayAdapter over the same list.
 * Day taps reach this fragment as the listener and are passed on to the activity.
 */
package app.calendar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDate;
import calendar.CalendarDateList;
import calendar.CalendarPrefs;
import calendar.CalendarUtils;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.View.RtlGridLayoutManager;
import com.talrilor.ticket.date.CalenderDateActivity;

import date.AbstractDate;
import date.CalendarType;

/**
 * Shows the days of one month in a seven-column grid.
 */
public class MonthFragment extends Fragment implements OnDaySelectedListener {

    private CalenderDateActivity activity;
    private RecyclerView         recyclerView;
    private View                 rootView;

    /**
     * The same list object is cleared and refilled on each load, and the adapter holds this same
     * reference.
     */
    private CalendarDateList days = new CalendarDateList();

    private int monthIndex = 0;

    public CalendarDayAdapter           adapter;

    public MonthFragment() {
    }

    public void loadMonth(int monthOffset) {
        days.clear();

        // activity is used here, so onCreateView must set it before loadMonth runs.
        CalendarPrefs.refresh(activity);

        CalendarType calendarType = CalendarPrefs.getMainCalendar();
        AbstractDate today = CalendarUtils.today(calendarType);

        // move backwards monthsOffset number of month
        int monthsOffset = today.getMonth() - monthOffset - 1;
        int year = today.getYear() + monthsOffset / 12;
        int month = monthsOffset % 12;

        if (month < 0) {
            month += 12;
            year--;
        }

        month++;

        AbstractDate createdCurrentMonth = CalendarUtils.create(calendarType, year, month, 1);
        long firstDayMillis = CalendarUtils.toMillis(createdCurrentMonth);
        // The millis difference between the first day of the next month and the first day of this
        // one is used as the day count. December rolls over to month 1 of the next year.
        int daysCount = (int) (CalendarUtils.millisOf(calendarType, month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1) - firstDayMillis);

        int firstDayWeekday = CalendarUtils.weekDayOf(firstDayMillis);

        long nowMillis = CalendarUtils.nowMillis();

        for (int i = 0; i < daysCount; ++i) {
            CalendarDate day = new CalendarDate(year, month, i + 1);
            long dayMillis = firstDayMillis + i;
            day.setMillis(dayMillis);

            if (dayMillis == nowMillis) {
                day.setFlag(true);
            }

            // The weekday counts up and wraps from 6 to 0. Starting at 5 it goes 5, 6, 0, 1 and so
            // on.
            day.setWeekDay(firstDayWeekday++);
            if (firstDayWeekday == 7) {
                firstDayWeekday = 0;
            }

            days.add(day);
        }
    }

    public CalendarDate getFirstDay() {
        if (days.size() > 0)
            return days.get(0);

        // No days loaded yet gives null.
        return null;
    }

    /**
     * The index is kept in the arguments too, so a page that the fragment manager restores shows
     * its own month.
     */
    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
        Bundle arguments = new Bundle();
        arguments.putInt("monthIndex", monthIndex);
        setArguments(arguments);
    }

    @Override
    public void onDateSelected(long dateMillis) {
        activity.onDateSelected(dateMillis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_calender_choose_fragment, container, false);

        activity = (CalenderDateActivity) getActivity();

        if (getArguments() != null) {
            // A restored fragment reads its month from the arguments; without arguments the
            // field's value is kept.
            monthIndex = getArguments().getInt("monthIndex", monthIndex);
        }
        loadMonth(monthIndex);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter shares this fragment's day list and the activity's selected-date params, and
        // it calls back into this fragment on a tap.
        adapter = new CalendarDayAdapter(activity, activity.getToday(), activity.getSelectedDate(), days, this);
        RtlGridLayoutManager gridLayoutManager = new RtlGridLayoutManager(activity, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
