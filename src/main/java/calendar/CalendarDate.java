/*
 * Holds one calendar date as year, month and day. It also carries a millisecond timestamp and a
 * week-day index that callers can fill in afterwards through the setters.
 */
package calendar;

public class CalendarDate {
    private int year;
    private int month;
    private int day;
    /**
     * Left at 0 by the three-argument constructor until setMillis is called.
     */
    private long millis;
    private int weekDay;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(int year, int month, int day, long millis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.millis = millis;
    }

    public int getDay() {
        return day;
    }

    /**
     * Neither constructor sets this, so it reads 0 until setWeekDay runs.
     */
    public int getWeekDay() {
        return weekDay;
    }

    public long getMillis() {
        return millis;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setFlag(boolean flag) {
    }
}
