/*
 * Fades the view in while it slides down into place from a quarter of its height above. Before
 * layout the height is 0, so only the fade shows.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeSlideUpAnimation extends AnimatorStep {
    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY",  -target.getHeight()/4  , 0)
        );
    }
}
