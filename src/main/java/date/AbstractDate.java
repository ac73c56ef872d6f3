package date;

/**
 * A day of one calendar: its year, its month from 1 and its day of the month from 1.
 */
public abstract class AbstractDate {

    private final int year;
    private final int month;
    private final int day;

    /**
     * Fields are kept unchecked, so an impossible date such as month 13 is stored as given.
     */
    protected AbstractDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
