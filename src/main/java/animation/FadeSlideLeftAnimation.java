/*
 * Fades the view in while it slides right into place from a quarter of its width to the left. A
 * 203-pixel width starts it at -50 because of integer division.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeSlideLeftAnimation extends AnimatorStep {
    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationX",  -target.getWidth()/4  , 0)
        );
    }
}
