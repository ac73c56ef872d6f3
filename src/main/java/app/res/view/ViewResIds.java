/*
 * Holds one integer resource ID, assigned in a static initializer.
 */
package app.res.view;

public final class ViewResIds {
    public static final int viewResId;
    static {
        viewResId = 2131296743;
    }
}
