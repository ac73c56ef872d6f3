/*
 * Fades a view in while shrinking it from one and a half times its size back to normal. All three
 * animators share the step's duration and quint ease-out curve, and they run together.
 */
package app.animation.fade;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;
import app.easing.EasingHelper;
import app.easing.EasingType;

public class ScalePulseAnimator extends AnimatorStep {

    @Override
    protected void animate(View view) {
        // Equal scale values on both axes keep the view's proportions.
        getAnimatorSet().playTogether(
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1)
                ),
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1)
                ),
                EasingHelper.applyEasing(EasingType.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                )
        );
    }
}
