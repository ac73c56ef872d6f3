package app.animation.shake;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

/**
 * Shakes the view left and right with a shrinking swing and leaves it where it was.
 */
public class ShakeAnimator extends AnimatorStep {

    @Override
    protected void animate(View view) {
        // Ten keyframes give nine equal gaps, so each swing takes a ninth of the duration; the
        // last keyframe returns translationX to 0.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
        );
    }
}
