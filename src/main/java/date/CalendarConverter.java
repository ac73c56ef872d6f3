package date;

/**
 * Converts dates of the three calendars to and from their Julian Day Number, the day count that
 * the calendar code calls "millis".
 */
public class CalendarConverter {

    /** The day before 1 Farvardin of year 1. */
    private static final long PERSIAN_EPOCH = 1948319;
    /** The day before 1 Muharram of year 1. */
    private static final long ISLAMIC_EPOCH = 1948439;

    /**
     * These are the days of the year before each month starts. For example, month 7 starts after
     * six 31-day months, 186 days.
     */
    private static final int[] PERSIAN_MONTH_START = {0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336};

    public static long gregorianToMillis(int year, int month, int day) {
        // a is 1 for January and February, which count as months 11 and 12 of the year before, so
        // the leap day falls at the end of the counted year.
        long a = (14 - month) / 12;
        long y = year + 4800 - a;
        long m = month + 12 * a - 3;
        // (153m + 2) / 5 counts the days from 1 March to month m. With these constants, 1 January
        // 2000 gives 2451545.
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    public static GregorianDate millisToGregorian(long jdn) {
        // b counts 400-year cycles of 146097 days, d counts 4-year cycles of 1461 days, and m is
        // the month counted from March as 0.
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int day = (int) (e - (153 * m + 2) / 5 + 1);
        // m / 10 is 1 only for January and February, which belong to the next year.
        int month = (int) (m + 3 - 12 * (m / 10));
        int year = (int) (100 * b + d - 4800 + m / 10);
        return new GregorianDate(year, month, day);
    }

    /**
     * Leap years follow the 33-year cycle: year y is leap when (25y + 11) mod 33 is below 8.
     */
    public static long persianToMillis(int year, int month, int day) {
        // (8y + 29) / 33 counts the leap years among years 1 to y. For example, persianToMillis(1,
        // 1, 1) is 1948320.
        long y = year - 1;
        return PERSIAN_EPOCH + 365 * y + Math.floorDiv(8 * y + 29, 33) + PERSIAN_MONTH_START[month - 1] + day;
    }

    public static PersianDate millisToPersian(long jdn) {
        // 33 years hold 12053 days (33 × 365 + 8), so this only estimates the year. The loops then
        // settle on the last year whose 1 Farvardin is not after jdn.
        int year = (int) Math.floorDiv(33 * (jdn - PERSIAN_EPOCH), 12053) + 1;
        while (persianToMillis(year + 1, 1, 1) <= jdn) {
            year++;
        }
        while (persianToMillis(year, 1, 1) > jdn) {
            year--;
        }
        // dayOfYear counts from 0 on 1 Farvardin.
        int dayOfYear = (int) (jdn - persianToMillis(year, 1, 1));
        int month = 12;
        // This walks down from month 12 to the last month starting at or before dayOfYear. For
        // example, 186 gives month 7, day 1.
        while (PERSIAN_MONTH_START[month - 1] > dayOfYear) {
            month--;
        }
        return new PersianDate(year, month, dayOfYear - PERSIAN_MONTH_START[month - 1] + 1);
    }

    /**
     * The arithmetic calendar: odd months of 30 days, even ones of 29, and 11 leap years in 30.
     */
    public static long islamicToMillis(int year, int month, int day) {
        long y = year;
        // ceil(29.5 × (month − 1)) alternates 30 and 29 days, so month 3 starts 59 days in.
        // floorDiv(3 + 11y, 30) counts the leap years before year y, so year 3 gets 1.
        // islamicToMillis(1, 1, 1) is 1948440.
        return ISLAMIC_EPOCH + day + (long) Math.ceil(29.5 * (month - 1)) + (y - 1) * 354 + Math.floorDiv(3 + 11 * y, 30);
    }

    public static IslamicDate millisToIslamic(long jdn) {
        // 30 years hold 10631 days (30 × 354 + 11).
        int year = (int) Math.floorDiv(30 * (jdn - ISLAMIC_EPOCH - 1) + 10646, 10631);
        // The month estimate is clamped to 1..12 on both sides.
        int month = (int) Math.min(12, Math.ceil((jdn - 29 - islamicToMillis(year, 1, 1)) / 29.5) + 1);
        month = Math.max(month, 1);
        int day = (int) (jdn - islamicToMillis(year, month, 1) + 1);
        return new IslamicDate(year, month, day);
    }

    public static long gregorianDateToMillis(GregorianDate date) {
        return gregorianToMillis(date.getYear(), date.getMonth(), date.getDay());
    }

    public static long persianDateToMillis(PersianDate date) {
        return persianToMillis(date.getYear(), date.getMonth(), date.getDay());
    }

    public static long islamicDateToMillis(IslamicDate date) {
        return islamicToMillis(date.getYear(), date.getMonth(), date.getDay());
    }

    public static PersianDate gregorianToPersian(GregorianDate date) {
        return millisToPersian(gregorianDateToMillis(date));
    }

    /**
     * The Islamic date of the Gregorian day, moved by offset days.
     */
    public static IslamicDate gregorianToIslamic(GregorianDate date, int offset) {
        // A positive offset moves the Islamic date forward that many days.
        return millisToIslamic(gregorianDateToMillis(date) + offset);
    }
}
