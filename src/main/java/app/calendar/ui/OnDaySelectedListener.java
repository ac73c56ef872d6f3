/*
 * Callback that receives a tapped day's millis; MonthFragment implements it and CalendarDayAdapter
 * calls it.
 */
package app.calendar.ui;

public interface OnDaySelectedListener {
    void onDateSelected(long dateMillies);
}
