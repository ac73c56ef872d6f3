package date;

/**
 * A day of the arithmetic (tabular) Islamic calendar.
 */
public class IslamicDate extends AbstractDate {
    /**
     * Fields are stored unchecked against month lengths.
     */
    public IslamicDate(int year, int month, int day) {
        super(year, month, day);
    }
}
