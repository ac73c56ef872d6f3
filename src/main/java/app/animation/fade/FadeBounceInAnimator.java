/*
 * Fades a view in while it drops from above its parent and bounces into its laid-out position,
 * with both animators added to the step's shared set so they run together.
 */
package app.animation.fade;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;
import app.easing.EasingHelper;
import app.easing.EasingType;

public class FadeBounceInAnimator extends AnimatorStep {

    @Override
    protected void animate(View view) {
        // start with the view's bottom edge at the parent's top edge
        int fromTop = -(view.getTop() + view.getHeight());

        // Only the drop is eased here; the fade has no easing set.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                EasingHelper.applyEasing(EasingType.BounceEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(view, "translationY", fromTop, 0)
                )
        );
    }
}
