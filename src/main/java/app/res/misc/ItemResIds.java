/*
 * Holds one integer resource ID, set in a static block.
 */
package app.res.misc;

public final class ItemResIds {
    public static final int itemResId;
    static {
        itemResId = 2130969318;
    }
}
