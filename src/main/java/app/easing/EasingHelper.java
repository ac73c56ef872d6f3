package app.easing;

import android.animation.ValueAnimator;

public class EasingHelper {

    /**
     * Sets the animator's evaluator to the easing of the given type and duration, and returns the
     * animator.
     */
    public static <T extends ValueAnimator> T applyEasing(EasingType type, float duration, T animator) {
        // This replaces any earlier evaluator; the animator's interpolator still shapes the
        // fraction first.
        animator.setEvaluator(type.create(duration));
        return animator;
    }
}
