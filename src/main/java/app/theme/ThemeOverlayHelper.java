/*
 * Builds a context that carries the material theme overlay from a view's attributes or default
 * style, then reapplies the view's own theme attribute on top. Both readers return 0 for an absent
 * attribute. When there is no overlay, the base context is returned as is.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    /**
     * These are read by position: index 0 is the platform theme attribute and index 1 is the
     * AppCompat one.
     */
    private static final int[] themeAttrs = new int[] { android.R.attr.theme, androidx.appcompat.R.attr.theme };
    private static final int[] overlayAttrs = new int[] { com.google.android.material.R.attr.materialThemeOverlay };
    private static int readThemeResId(Context baseCtx, AttributeSet attrs) {
        TypedArray a = baseCtx.obtainStyledAttributes(attrs, themeAttrs);
        int androidTheme = a.getResourceId(0, 0);
        int appTheme = a.getResourceId(1, 0);
        a.recycle();
        // The platform attribute takes precedence, and the AppCompat one is used only when the
        // platform one is unset.
        if (androidTheme != 0) {
            return androidTheme;
        }
        return appTheme;

    }

    private static int readOverlayResId(Context baseCtx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = baseCtx.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeResId = a.getResourceId(0, 0);
        a.recycle();
        return themeResId;
    }

    public static Context createOverlayContext(Context baseCtx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeResId = readOverlayResId(baseCtx, attrs, defStyleAttr, defStyleRes);
        // A wrapper that already carries the same overlay is returned unchanged, so repeated calls
        // do not stack wrappers.
        boolean alreadyWrapped =
                (baseCtx instanceof ContextThemeWrapper) && ((ContextThemeWrapper) baseCtx).getThemeResId() == themeResId;
        if (themeResId != 0 && !alreadyWrapped) {
            Context ctx = new ContextThemeWrapper(baseCtx, themeResId);
            int extraThemeResId = readThemeResId(baseCtx, attrs);
            if (extraThemeResId != 0) {
                // Passing force as true lets the view's theme values replace those from the
                // overlay.
                ctx.getTheme().applyStyle(extraThemeResId, true);
            }
            return ctx;
        }
        return baseCtx;
    }
}
