/*
 * Lets the user pick a date range on a pager of month pages, starting from the CalendarDateParams
 * passed in the "ParamsSend" extra and returning the edited params under the same key with
 * RESULT_OK. Taps arrive at onDateSelected, which alternates through selectingStart: the first tap
 * sets the start, the next sets the end, and then the cycle repeats. showMonth keeps monthOffset,
 * the pager position and the title in step, and both the arrow buttons and page scrolling call it.
 * fillDays runs once in onCreate and sets today only if the current instant equals one of the
 * generated day values.
 */
package com.talrilor.ticket.date;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.View.TextViewFontIcon;
import com.talrilor.ticket.View.TextViewSpecial;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;

import date.AbstractDate;
import date.CalendarType;

import calendar.CalendarDate;
import calendar.CalendarPrefs;
import calendar.CalendarUtils;

import app.calendar.ui.CalendarDateParams;
import app.calendar.ui.DatePagerAdapter;

import app.ui.BaseActivity;

public class CalenderDateActivity extends BaseActivity {

    private TextViewFontIcon backMonthButton;
    private TextViewFontIcon nextMonthButton;
    /**
     * Null until fillDays finds a generated day equal to CalendarUtils.nowMillis(), and it stays
     * null otherwise.
     */
    private CalendarDate today = null;
    private CalendarDateParams selectedDate;
    private String[] monthNames;
    /**
     * Pager page index of the shown month, kept within 0 to 11 by the arrow handlers.
     */
    private int monthOffset = 0;
    /**
     * True while the next tapped date becomes the range start, and false while it becomes the end.
     */
    private boolean selectingStart = true;
    private ViewPager pager;
    private DatePagerAdapter pagerAdapter;

    /**
     * Prefs are refreshed first, then millis are split into Shamsi year, month and day whatever
     * the main calendar setting is, and the given millis are kept on the returned day.
     */
    public CalendarDate createDateFromMillis(long millis) {
        CalendarPrefs.refresh(CalenderDateActivity.this);
        AbstractDate fields = CalendarUtils.fromMillis(CalendarType.SHAMSI, millis);
        return new CalendarDate(fields.getYear(), fields.getMonth(), fields.getDay(), millis);
    }

    public CalendarDateParams getSelectedDate() {
        return selectedDate;
    }

    public CalendarDate getToday() {
        return today;
    }

    public boolean isSelectingStart() {
        return selectingStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calender_choose_date_bus_layout);

        // Any exception during view setup is caught and dropped, so the rest of onCreate is
        // skipped after the first failure.
        try {
            nextMonthButton = findViewById(R.id.nextMonth);
            nextMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next arrow moves toward page 0 and does nothing once it is there.
                    if (monthOffset > 0) {
                        --monthOffset;
                        showMonth(monthOffset, true);
                    }
                }
            });

            backMonthButton = findViewById(R.id.backMonth);
            backMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow moves toward page 11 and does nothing once it is there, so
                    // the arrows reach only pages 0 to 11.
                    if (monthOffset < 11) {
                        ++monthOffset;
                        showMonth(monthOffset, true);
                    }
                }
            });

            monthNames = getResources().getStringArray(R.array.month_year);
            // The selection handlers update this object in place, and the confirm button sends it
            // back.
            selectedDate = (CalendarDateParams) getIntent().getSerializableExtra("ParamsSend");

            fillDays();

            pager = findViewById(R.id.pager);
            pagerAdapter = new DatePagerAdapter(this, getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    // Called repeatedly while dragging; animate is false, so only the title, the
                    // arrows and monthOffset follow the page, and the pager is not moved again.
                    showMonth(position, false);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Keeps one page on each side of the current one built.
            pager.setOffscreenPageLimit(1);

            // Syncs the title and arrow colours to the initial offset 0 and moves the pager there.
            showMonth(monthOffset, true);


            TextViewSpecial onClickChoice = findViewById(R.id.onClickChoice);
            onClickChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An end picked before the start is swapped with it.
                    if (selectedDate.getStartMillis() > selectedDate.getEndMillis())
                        selectedDate = new CalendarDateParams(selectedDate.getEndYear(), selectedDate.getEndMonth(), selectedDate.getEndDay(), selectedDate.getEndMillis(), selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay(), selectedDate.getStartMillis());

                    // The result Intent reuses the "ParamsSend" key that the caller used for
                    // input.
                    Intent intent = new Intent();
                    intent.putExtra("ParamsSend", selectedDate);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            // Closing here sets no result, so the caller receives the default RESULT_CANCELED.
            findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } catch (Exception e) {
        }
    }

    // Builds the days of the current month and remembers today's day.
    public void fillDays() {
        CalendarPrefs.refresh(CalenderDateActivity.this);
        CalendarType currentCalenderType = CalendarPrefs.getMainCalendar();
        AbstractDate calendarFields = CalendarUtils.today(currentCalenderType);
        // Normalises the month into year and 0..11 form. For month 5, month1 is 4, the year gains
        // 4/12 = 0, and month becomes 5 again after the increment below. The negative branch
        // covers a month value of 0 or below.
        int month1 = calendarFields.getMonth() - 1;
        int year = calendarFields.getYear() + month1 / 12;
        int month = month1 % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month++;
        long startMillis = CalendarUtils.toMillis(CalendarUtils.create(currentCalenderType, year, month, 1));
        // The end bound is the first day of the following month, and for month 12 it rolls to
        // month 1 of the next year.
        long endMillis = CalendarUtils.millisOf(currentCalenderType, (month == 12) ? (year + 1) : year, (month == 12) ? 1 : month + 1, 1);
        int monthDays = (int) (endMillis - startMillis);

        // weekDay counts from 0 to 6 and wraps to 0 after 6, as the loop advances one day per
        // step.
        int weekDay = CalendarUtils.weekDayOf(startMillis);
        long today = CalendarUtils.nowMillis();
        for (int i = 0; i < monthDays; i++) {

            CalendarDate dayObj = new CalendarDate(year, month, i + 1);

            dayObj.setMillis(startMillis + i);
            dayObj.setWeekDay(weekDay);
            // Only an exact match with the current millis marks a day as today and stores it in
            // the today field.
            if ((startMillis + i) == today) {
                dayObj.setFlag(true);
                this.today = dayObj;
            }
            weekDay++;
            if (weekDay == 7) weekDay = 0;
        }
    }

    /**
     * Handles the first tap of a pair and flips selectingStart, so the next tap goes to
     * setEndDate.
     */
    public void setStartDate(long date) {
        selectingStart = false;
        CalendarDate calendarDay = createDateFromMillis(date);
        selectedDate.setStart(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay(), calendarDay.getMillis());
    }

    /**
     * After storing the tap, refreshes the month fragments one page before and one page after the
     * current one, skipping the page before at position 0. Any exception during the refresh is
     * ignored.
     */
    public void onDateSelected(long date) {
        if (selectingStart) {
            setStartDate(date);
        } else {
            setEndDate(date);
        }
        try {
            if (pager.getCurrentItem() > 0)
                pagerAdapter.getMonthFragment(pager.getCurrentItem() - 1).adapter.notifyDataSetChanged();

            pagerAdapter.getMonthFragment(pager.getCurrentItem() + 1).adapter.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

    public void setEndDate(long date) {
        // The guard makes this a no-op when a start is expected. Otherwise it stores the end and
        // flips back, so the next tap sets a new start.
        if (selectingStart == false) {
            selectingStart = true;
            CalendarDate endDay = createDateFromMillis(date);
            selectedDate.setEnd(endDay.getYear(), endDay.getMonth(), endDay.getDay(), endDay.getMillis());
        }


    }

    /**
     * Sets the "month ، year" title from the first day of the fragment at offset when both exist,
     * using monthNames[month - 1] since months are 1-based. It then records offset as monthOffset,
     * recolours the arrows and moves the pager only when animate is true.
     */
    public void showMonth(int offset, boolean animate) {
        if (pagerAdapter.getMonthFragment(offset) != null) {
            CalendarDate month = pagerAdapter.getMonthFragment(offset).getFirstDay();
            if (month != null)
                ((TextViewSpecialPersianNumber) findViewById(R.id.currentMonth)).setText(Html.fromHtml("<span>" + monthNames[month.getMonth() - 1] + "</span> ،<span>" + month.getYear()));
        }
        monthOffset = offset;

        // At offset 0 the next arrow uses the medium colour, and at 11 the back arrow does,
        // marking the end that cannot move further; between them both arrows use the main colour.
        if (offset == 0) {
            backMonthButton.setTextColor(getResources().getColor(R.color.color_main));
            nextMonthButton.setTextColor(getResources().getColor(R.color.color_medium));
        } else if (offset == 11) {
            backMonthButton.setTextColor(getResources().getColor(R.color.color_medium));
            nextMonthButton.setTextColor(getResources().getColor(R.color.color_main));
        } else {
            nextMonthButton.setTextColor(getResources().getColor(R.color.color_main));
            backMonthButton.setTextColor(getResources().getColor(R.color.color_main));
        }

        if (animate) pager.setCurrentItem(offset);
    }


}
