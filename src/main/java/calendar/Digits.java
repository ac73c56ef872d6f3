package calendar;

/**
 * The digits 0 to 9 of each script the calendar can show.
 */
public class Digits {
    /**
     * Each array is indexed by digit value, so LATIN[d] is the character for d.
     */
    public static final char[] PERSIAN = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
    public static final char[] LATIN = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    public static final char[] ARABIC_INDIC = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
}
