package app.calendar.ui;

import java.io.Serializable;

/**
 * A picked date range: its start and its end, each with its own day number. It is Serializable,
 * and every field is a primitive.
 */
public class CalendarDateParams implements Serializable {

    private int  year;
    private int  month;
    private int  day;
    private long startMillis;
    private int  endYear;
    private int  endMonth;
    private int  endDay;
    private long endMillis;

    public CalendarDateParams(int year, int month, int day, long startMillis, int endYear, int endMonth, int endDay, long endMillis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.startMillis = startMillis;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        this.endMillis = endMillis;
    }

    public int getDay() {
        return day;
    }

    /**
     * Pads to at least two digits: 7 gives "07", 12 stays "12". The same rule applies to the
     * end day, the month and the end month.
     */
    public String formatDay() {
        return ((day < 10) ? "0" : "") + day;
    }

    public int getEndDay() {
        return endDay;
    }

    public String formatEndDay() {
        return ((endDay < 10) ? "0" : "") + endDay;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public int getMonth() {
        return month;
    }

    public String formatMonth() {
        return ((month < 10) ? "0" : "") + month;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public String formatEndMonth() {
        return ((endMonth < 10) ? "0" : "") + endMonth;
    }

    public int getYear() {
        return year;
    }

    public int getEndYear() {
        return endYear;
    }

    /**
     * Updates only the start. The end fields and endMillis keep their values.
     */
    public void setStart(int year, int month, int day, long startMillis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.startMillis = startMillis;
    }

    /**
     * Updates only the end. The start fields and startMillis keep their values.
     */
    public void setEnd(int endYear, int endMonth, int endDay, long endMillis) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        this.endMillis = endMillis;
    }

    @Override
    public String toString() {
        return "CalenderDateParams [year=]";
    }

}
