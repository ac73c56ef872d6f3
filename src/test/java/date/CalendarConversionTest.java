/*
 * Plain JUnit tests of CalendarUtils and CalendarConverter across the Shamsi, Gregorian and
 * Islamic calendars. millisOf turns a date into a day value that steps by one per day, as the 2024
 * leap-day check shows, and fromMillis turns it back. text formats year/month/day without padding.
 */
package date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import calendar.CalendarUtils;

public class CalendarConversionTest {

    private static String text(AbstractDate date) {
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDay();
    }

    private static long gregorian(int year, int month, int day) {
        return CalendarUtils.millisOf(CalendarType.GREGORIAN, year, month, day);
    }

    /**
     * Subtracts the first of this month from the first of the next, rolling month 12 into month 1
     * of the next year. For example, Shamsi 1403/12 gives 1404/1/1 minus 1403/12/1 = 30.
     */
    private static int monthLength(CalendarType type, int year, int month) {
        return (int) (CalendarUtils.millisOf(type, month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1)
                - CalendarUtils.millisOf(type, year, month, 1));
    }

    @Test
    public void persianDatesConvertBothWays() {
        // Nowruz of 1403 falls on 20 March 2024.
        assertEquals(gregorian(2024, 3, 20), CalendarUtils.millisOf(CalendarType.SHAMSI, 1403, 1, 1));
        assertEquals("1403/1/1", text(CalendarUtils.fromMillis(CalendarType.SHAMSI, gregorian(2024, 3, 20))));
        // 1403 is a leap year: its Esfand has a 30th day, the eve of Nowruz 1404
        assertEquals("1403/12/30", text(CalendarUtils.fromMillis(CalendarType.SHAMSI, gregorian(2025, 3, 20))));
        assertEquals("2025/3/21", text(CalendarUtils.fromMillis(CalendarType.GREGORIAN,
                CalendarUtils.toMillis(CalendarUtils.create(CalendarType.SHAMSI, 1404, 1, 1)))));
        assertEquals("1405/9/22", text(CalendarConverter.gregorianToPersian(new GregorianDate(2026, 12, 13))));
    }

    @Test
    public void gregorianAndIslamicDatesConvertBothWays() {
        assertEquals(1, gregorian(2024, 3, 1) - gregorian(2024, 2, 29));
        assertEquals("2024/2/29", text(CalendarUtils.fromMillis(CalendarType.GREGORIAN, gregorian(2024, 2, 29))));
        assertEquals(gregorian(2024, 3, 11), CalendarUtils.millisOf(CalendarType.ISLAMIC, 1445, 9, 1));
        assertEquals("1445/9/1", text(CalendarUtils.fromMillis(CalendarType.ISLAMIC, gregorian(2024, 3, 11))));
        // The second argument shifts the Islamic result by that many days: +1 gives 9/2 and -1
        // gives the day before 9/1, 8/29.
        assertEquals("1445/9/2", text(CalendarConverter.gregorianToIslamic(new GregorianDate(2024, 3, 11), 1)));
        assertEquals("1445/8/29", text(CalendarConverter.gregorianToIslamic(new GregorianDate(2024, 3, 11), -1)));
    }

    @Test
    public void monthLengthsAndSaturdayFirstWeekdays() {
        // In Shamsi, months 1 to 6 have 31 days, 7 to 11 have 30, and Esfand has 30 only in a leap
        // year such as 1403.
        assertEquals(31, monthLength(CalendarType.SHAMSI, 1405, 6));
        assertEquals(30, monthLength(CalendarType.SHAMSI, 1405, 7));
        assertEquals(30, monthLength(CalendarType.SHAMSI, 1403, 12));
        assertEquals(29, monthLength(CalendarType.SHAMSI, 1404, 12));
        assertEquals(29, monthLength(CalendarType.GREGORIAN, 2024, 2));
        assertEquals(28, monthLength(CalendarType.GREGORIAN, 2023, 2));
        assertEquals(30, monthLength(CalendarType.ISLAMIC, 1445, 9));
        assertEquals(29, monthLength(CalendarType.ISLAMIC, 1445, 10));

        // weekDayOf counts from Saturday as 0. 23 March 2024 was a Saturday, 20 March a Wednesday
        // (4) and 22 March a Friday (6).
        assertEquals(0, CalendarUtils.weekDayOf(gregorian(2024, 3, 23)));
        assertEquals(4, CalendarUtils.weekDayOf(gregorian(2024, 3, 20)));
        assertEquals(6, CalendarUtils.weekDayOf(gregorian(2024, 3, 22)));
    }
}
