/*
 * Fades a view out while growing it from normal size to one and a half times. All three animators
 * use the step's duration and quint ease-out curve, and they run together.
 */
package app.animation.scalefade;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;
import app.easing.EasingHelper;
import app.easing.EasingType;

public class ScaleFadeOutAnimator extends AnimatorStep {

    @Override
    protected void animate(View view) {
        // Ease-out puts most of the growth and fade early in the duration.
        getAnimatorSet().playTogether(
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f)
                ),
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f)
                ),
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "alpha", 1, 0)
                )
        );
    }
}
