/*
 * Picks one of the three calendars whose dates CalendarConverter converts.
 */
package date;

public enum CalendarType {
    SHAMSI, ISLAMIC, GREGORIAN
}
