/*
 * Fades a view in while scaling it from 45 percent of its size to full size, with all three
 * animators running together and no easing set here.
 */
package app.animation.zoom;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class ZoomInAnimator extends AnimatorStep {

    @Override
    public void animate(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.45f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.45f, 1f),

                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
        );
    }


}
