/*
 * Checks when createOverlayContext wraps a context. A style that carries a theme overlay yields a
 * new ContextThemeWrapper. A context that is already such a wrapper comes back unchanged. A style
 * without an overlay returns the original context.
 */
package app.theme;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wrapsOnlyWhenTheStyleNamesAnOverlay() {
        // The test takes the colored bottom app bar style as the case with an overlay and the
        // checkbox style as the case without one.
        int colored = com.google.android.material.R.style.Widget_MaterialComponents_BottomAppBar_Colored;
        Context wrapped = ThemeOverlayHelper.createOverlayContext(context, null, 0, colored);
        assertNotSame(context, wrapped);
        assertTrue(wrapped instanceof ContextThemeWrapper);
        // Passing the wrapped context again returns that same object, so repeated calls do not
        // stack wrappers.
        assertSame(wrapped, ThemeOverlayHelper.createOverlayContext(wrapped, null, 0, colored));

        int plain = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
        assertSame(context, ThemeOverlayHelper.createOverlayContext(context, null, 0, plain));
    }
}
