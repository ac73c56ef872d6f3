/*
 * Fades the target view from transparent to opaque by queuing one alpha animator on the step's
 * animator set.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeInAnimation extends AnimatorStep {
    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        );
    }
}
