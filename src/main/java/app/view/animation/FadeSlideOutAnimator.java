/*
 * Adds an exit animation to the step's AnimatorSet: the view fades out, slides right by its full
 * width and turns 120 degrees, all at once.
 */
package app.view.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeSlideOutAnimator extends AnimatorStep {
    @Override
    public void animate(View view) {
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, .0f),
                ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()),
                ObjectAnimator.ofFloat(view, "rotation", 0, 120));
    }
}
