/*
 * Check box whose button tint can follow Material theme colors. The constructor wraps the context
 * in a theme overlay and reads an explicit buttonTint and the useMaterialThemeColors flag. When
 * the view is attached, if the flag is set and no tint exists, a four-state tint is built once
 * from surface, activated and on-surface colors and then applied.
 */
package app.material.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import app.theme.ThemeOverlayHelper;

public class ThemeTintCheckBox extends AppCompatCheckBox {

    private static final int defaultStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    /**
     * Order matters: ColorStateList picks the first row that matches, and row i takes
     * colorsList[i] in getMaterialThemeColorsTintList.
     */
    private static final int[][] checkedStates = new int[][] {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    /**
     * Built on first use and kept for the view's lifetime, so later theme changes do not rebuild
     * it.
     */
    private ColorStateList materialTintList;

    private boolean useMaterialThemeColors;

    public ThemeTintCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay context has to be made inside the super call, since nothing may run before
        // it; getContext() then returns the wrapped context.
        super(ThemeOverlayHelper.createOverlayContext(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);

        // Ensure we are using the correctly themed Context rather than the context that was passed in.
        context = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defaultStyle);

        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            final int[] colorsList = new int[checkedStates.length];
            final int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            final int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // A ratio of 1 gives colorControlActivated itself; the other rows mix on-surface over
            // surface at 54% for enabled unchecked and at 38% for both disabled states.
            colorsList[0] = ColorUtils.blendARGB(colorSurface, colorControlActivated, 1f);
            colorsList[1] = ColorUtils.blendARGB(colorSurface, colorOnSurface, .54f);
            colorsList[2] = ColorUtils.blendARGB(colorSurface, colorOnSurface, .38f);
            colorsList[3] = ColorUtils.blendARGB(colorSurface, colorOnSurface, .38f);

            materialTintList = new ColorStateList(checkedStates, colorsList);
        }

        return materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, such as one from buttonTint, takes precedence, so theme colors are
        // applied only when none is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets the tint to null, which also clears a tint set earlier from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
