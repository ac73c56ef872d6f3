package time;

import java.util.Calendar;

/**
 * Wall-clock times in Unix seconds.
 */
public class Clock {

    public static long now() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds in one day.
     */
    public static long dayLength() {
        // This is a fixed 86400. A day across a clock change lasts 23 or 25 hours, so
        // todayTimestamp() + dayLength() need not be the next midnight.
        return 24 * 60 * 60;
    }

    /**
     * The start of today, in the device's time zone.
     */
    public static long todayTimestamp() {
        // This uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
