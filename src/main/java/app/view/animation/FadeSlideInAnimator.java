/*
 * Adds an entrance animation to the step's AnimatorSet that fades, slides and rotates the view
 * into place all at once.
 */
package app.view.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class FadeSlideInAnimator extends AnimatorStep {

    @Override
    public void animate(View view) {
        // The slide starts one content width to the left: a width of 300 with 20 padding on each
        // side starts at x -260.
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationX", -(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()), 0),
                ObjectAnimator.ofFloat(view, "rotation", -120, 0));
    }
}
