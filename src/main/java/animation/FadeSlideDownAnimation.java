/*
 * Fades the view in while it slides up into place from a quarter of its height below, with both
 * animators running together.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeSlideDownAnimation extends AnimatorStep {
    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY",   target.getHeight()/4  , 0)
        );
    }
}
