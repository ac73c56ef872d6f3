package app.calendar.ui;

import java.io.Serializable;

/**
 * A selected date and a selected time, each with its own millis value. It is Serializable, and
 * every field is a primitive.
 */
public class CalendarDateParams implements Serializable {

    private int  year;
    private int  month;
    private int  day;
    private long dateMillis;
    private int  second;
    private int  minute;
    private int  hour;
    private long timeMillis;

    public CalendarDateParams(int year, int month, int day, long dateMillis, int second, int minute, int hour, long timeMillis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateMillis = dateMillis;
        this.second = second;
        this.minute = minute;
        this.hour = hour;
        this.timeMillis = timeMillis;
    }

    public int getDay() {
        return day;
    }

    /**
     * Pads to at least two digits: 7 gives "07", 12 stays "12". The same rule applies to hour,
     * month and minute.
     */
    public String formatDay() {
        return ((day < 10) ? "0" : "") + day;
    }

    public int getHour() {
        return hour;
    }

    public String formatHour() {
        return ((hour < 10) ? "0" : "") + hour;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getMonth() {
        return month;
    }

    public String formatMonth() {
        return ((month < 10) ? "0" : "") + month;
    }

    public int getMinute() {
        return minute;
    }

    public String formatMinute() {
        return ((minute < 10) ? "0" : "") + minute;
    }

    public int getYear() {
        return year;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Updates only the date half. The time fields and timeMillis keep their values.
     */
    public void setDate(int year, int month, int day, long dateMillis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateMillis = dateMillis;
    }

    /**
     * Updates only the time half. The date fields and dateMillis keep their values.
     */
    public void setTime(int second, int minute, int hour, long timeMillis) {
        this.second = second;
        this.minute = minute;
        this.hour = hour;
        this.timeMillis = timeMillis;
    }

    @Override
    public String toString() {
        return "CalenderDateParams [year=]";
    }

}
