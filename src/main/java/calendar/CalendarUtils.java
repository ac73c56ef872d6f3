/*
 * Converts between epoch milliseconds and Persian, Islamic or Gregorian dates, and builds today's
 * date in each calendar, leaving the arithmetic to CalendarConverter. Every switch maps ISLAMIC
 * and GREGORIAN to their own types and sends any other CalendarType to the Persian calendar. The
 * current moment is read through calendarOf, so the IranTime setting loaded into CalendarPrefs
 * picks the time zone. todayIslamic also applies the stored Islamic offset.
 */
package calendar;

import date.AbstractDate;
import date.CalendarConverter;
import date.CalendarType;
import date.GregorianDate;
import date.IslamicDate;
import date.PersianDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtils {

    public static AbstractDate fromMillis(CalendarType type, long time) {
        switch (type) {
            case ISLAMIC:
                return CalendarConverter.millisToIslamic(time);
            case GREGORIAN:
                return CalendarConverter.millisToGregorian(time);
            default:
                return CalendarConverter.millisToPersian(time);
        }
    }

    /**
     * Types other than ISLAMIC and GREGORIAN build a PersianDate, as in fromMillis.
     */
    public static AbstractDate create(CalendarType type, int year, int month, int day) {
        switch (type) {
            case ISLAMIC:
                return new IslamicDate(year, month, day);
            case GREGORIAN:
                return new GregorianDate(year, month, day);
            default:
                return new PersianDate(year, month, day);
        }
    }

    /**
     * The remainder folds the converter's day-of-week into 0 to 6, so 7 becomes 0 while 0 to 6
     * pass through unchanged.
     */
    public static int weekDayOf(long dateInMillis) {
        GregorianDate gregorianDate = CalendarConverter.millisToGregorian(dateInMillis);
        return gregorianDate.getDayOfWeek() % 7;
    }

    /**
     * Uses the Asia/Tehran zone when IranTime is set and the device's default zone otherwise, so
     * near midnight the two settings can give different days.
     */
    public static Calendar calendarOf(Date mainCurrentDate) {
        Calendar calendar = Calendar.getInstance();
        if (CalendarPrefs.isIranTime()) {
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        }
        calendar.setTime(mainCurrentDate);
        return calendar;
    }

    public static GregorianDate todayGregorian(){
        return new GregorianDate(calendarOf(new Date()));
    }

    public static IslamicDate todayIslamic(){
        GregorianDate gregorianDate = new GregorianDate(calendarOf(new Date()));
        // Passes the offset from CalendarPrefs to the converter, so the result depends on
        // preferences having been loaded.
        return CalendarConverter.gregorianToIslamic(gregorianDate, CalendarPrefs.getIslamicOffset());
    }

    /**
     * Dispatches on the runtime subtype. Null or any other AbstractDate subtype fails every
     * instanceof check and returns 0.
     */
    public static long toMillis(AbstractDate d) {
        long millis=0;
        if ( d instanceof  PersianDate)
            millis = CalendarConverter.persianDateToMillis((PersianDate) d);
        else if ( d instanceof  IslamicDate)
            millis = CalendarConverter.islamicDateToMillis((IslamicDate) d);
        else if ( d instanceof  GregorianDate)
            millis = CalendarConverter.gregorianDateToMillis((GregorianDate) d);
        return millis;

    }
    public static long millisOf(CalendarType type, int year, int month, int day ) {
        long millis=0;
        switch (type) {
            case ISLAMIC:
                millis = CalendarConverter.islamicToMillis(year, month, day);
                break;
            case GREGORIAN:
                millis = CalendarConverter.gregorianToMillis(year, month, day);
                break;
            default:
                millis = CalendarConverter.persianToMillis(year, month, day);
        }
        return millis;
    }

    public static PersianDate todayPersian() {
        GregorianDate gregorianDate = new GregorianDate(calendarOf(new Date()));
        return CalendarConverter.gregorianToPersian(gregorianDate);
    }


    /**
     * Goes through a GregorianDate built from calendarOf, so the result follows the same zone
     * choice as the today methods.
     */
    public static long nowMillis() {
        GregorianDate g = new GregorianDate(calendarOf(new Date()));
        return CalendarConverter.gregorianDateToMillis(g);
    }

    public static AbstractDate today(CalendarType type) {
        switch (type) {
            case ISLAMIC:
                return todayIslamic();
            case GREGORIAN:
                return todayGregorian();
            default:
                return todayPersian();
        }
    }

}
