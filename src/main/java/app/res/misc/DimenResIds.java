/*
 * Holds three integer resource IDs. Because they are set in a static block, they are not
 * compile-time constants.
 */
package app.res.misc;

public final class DimenResIds {
    public static final int firstDimenRes;
    public static final int secondDimenRes;
    public static final int thirdDimenRes;
    static {
        firstDimenRes = 2131165363;
        secondDimenRes = 2131165364;
        thirdDimenRes = 2131165365;
    }
}
