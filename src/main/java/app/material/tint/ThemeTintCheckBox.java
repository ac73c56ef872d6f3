package app.material.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

import com.google.android.material.internal.ThemeEnforcement;

import app.material.color.ColorHelper;
import app.material.resources.ResourceHelper;
import app.material.values.AttrRes;
import app.material.values.StyleRes;
import app.material.values.StyleableRes;
import app.theme.ThemeOverlayHelper;

public class ThemeTintCheckBox extends g_2 {

    private static final int defaultStyle = StyleRes.checkBoxDefault;
    private static final int[][] checkedStates = new int[][] {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    private ColorStateList materialTintList;

    private boolean useMaterialThemeColors;

    public ThemeTintCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, AttrRes.checkboxStyle);
    }

    public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlayHelper.wrap(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);

        // Ensure we are using the correctly themed Context rather than the context that was passed in.
        context = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, StyleableRes.ThemeTintCheckBox, defStyleAttr, defaultStyle);

        if (a.hasValue(StyleableRes.ThemeTintCheckBox_buttonTint)) {
            androidx.core.widget.c_2.c(this, ResourceHelper.getColorStateList(context, a, StyleableRes.ThemeTintCheckBox_buttonTint));
        }

        useMaterialThemeColors = a.getBoolean(StyleableRes.ThemeTintCheckBox_useMaterialThemeColors, false);

        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            final  int[][] checkedStates = ThemeTintCheckBox.checkedStates;
            final int[] colorsList = new int[checkedStates.length];
            final int colorSurface = ColorHelper.getThemeColor(this, AttrRes.colorSurface);
            final int colorControlActivated = ColorHelper.getThemeColor(this, AttrRes.colorControlActivated);
            final int colorOnSurface = ColorHelper.getThemeColor(this, AttrRes.colorOnSurface);

            colorsList[0] = ColorHelper.blend(colorControlActivated, colorSurface, 1f);
            colorsList[1] = ColorHelper.blend(colorControlActivated, colorOnSurface, .54f);
            colorsList[2] = ColorHelper.blend(colorControlActivated, colorOnSurface, .38f);
            colorsList[3] = ColorHelper.blend(colorControlActivated, colorOnSurface, .38f);

            materialTintList = new ColorStateList(checkedStates, colorsList);
        }

        return materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        androidx.core.widget.c_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
