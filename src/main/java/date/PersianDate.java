package date;

/**
 * A day of the Persian (Solar Hijri) calendar: six months of 31 days, five of 30, and Esfand of
 * 29 days, or 30 in a leap year.
 */
public class PersianDate extends AbstractDate {
    /**
     * Fields are stored unchecked; Esfand 30 is valid only in a leap year.
     */
    public PersianDate(int year, int month, int day) {
        super(year, month, day);
    }
}
