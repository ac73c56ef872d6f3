package date;

import java.util.Calendar;

public class GregorianDate extends AbstractDate {

    public GregorianDate(int year, int month, int day) {
        super(year, month, day);
    }

    /**
     * The date fields of the calendar, in its time zone.
     */
    public GregorianDate(Calendar calendar) {
        // Calendar.MONTH counts from 0, so +1 makes January 1.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 0 for Saturday, 1 for Sunday, up to 6 for Friday.
     */
    public int getDayOfWeek() {
        // JDN mod 7 is 0 on Monday, so +2 makes Saturday 0. For example, 2451545 (1 January 2000,
        // a Saturday) gives 0.
        return (int) ((CalendarConverter.gregorianDateToMillis(this) + 2) % 7);
    }
}
