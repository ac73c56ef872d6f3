/*
 * Checks the button tint list that the checkbox builds from Material theme attributes. The enabled
 * checked state uses the activated control color. The unchecked and disabled states blend surface
 * toward on-surface. Turning material colors off removes the tint list.
 */
package app.material.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTintCheckBoxTest {

    @Test
    public void materialThemeColorsGiveTheTintList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ThemeTintCheckBox box = new ThemeTintCheckBox(activity, null);
        activity.setContentView(box);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        assertNotNull(tint);
        int checked = tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        // A negative attribute id in a state set means that state is absent, so this asks for the
        // color of a disabled but checked box.
        int disabled = tint.getColorForState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertNotEquals(checked, disabled);
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated), checked);
        int surface = MaterialColors.getColor(box, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(box, R.attr.colorOnSurface);
        // For the enabled, unchecked state, the color is surface blended 54% of the way toward
        // on-surface.
        assertEquals(ColorUtils.blendARGB(surface, onSurface, .54f),
                tint.getColorForState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, 0));
        // For the disabled, checked state, the blend is 38%, which also differs from the enabled
        // checked color.
        assertEquals(ColorUtils.blendARGB(surface, onSurface, .38f), disabled);

        // Switching material colors off leaves no tint list at all.
        box.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }
}
