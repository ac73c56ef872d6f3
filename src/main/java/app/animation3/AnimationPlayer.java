/*
 * Builds and starts a view animation from an AnimationSpec. with creates an AnimationBuilder,
 * which asks the spec for a new AnimatorStep and holds the defaults: 1000 ms duration, no delay
 * and both pivots unset. playOn stores the target, copies the builder into a one-shot
 * AnimationPlayer and calls play. play has the step build its animators on the target, sets the
 * pivot, passes the timing and listeners into the step, and starts it. The started step and its
 * target are wrapped in an AnimationHandle, so the caller can later cancel the animation and
 * optionally reset the view.
 */
package app.animation3;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class AnimationPlayer {

    private List<Animator.AnimatorListener> listeners;
    private AnimatorStep                animator;
    private int                         repeatCount;
    private int                         repeatMode;
    private long                        duration, delay;
    private View                        target;
    private Interpolator                interpolator;
    private float                       pivotX, pivotY;

    private AnimationPlayer(AnimationBuilder builder) {
        this.animator = builder.animator;
        this.duration = builder.duration;
        this.delay = builder.delay;
        this.repeatCount = builder.repeatCount;
        this.repeatMode = builder.repeatMode;
        this.interpolator = builder.interpolator;
        this.pivotX = builder.pivotX;
        this.pivotY = builder.pivotY;
        // The player shares the builder's list object rather than a copy.
        this.listeners = builder.listeners;
        this.target = builder.target;
    }

    private AnimatorStep play() {
        // This must run before start: it resets the view and has the subclass fill the animator
        // set, and start applies the repeat settings only to the children already in the set.
        animator.playOn(target);

        // Float.MAX_VALUE means no pivot was given: use the centre of the view
        if (pivotX == Float.MAX_VALUE) {
            // An unmeasured view has width 0, so the pivot lands at 0. A view 200 px wide gets
            // pivot 100.
            ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2.0F);
        } else {
            target.setPivotX(pivotX);
        }

        if (pivotY == Float.MAX_VALUE) {
            ViewCompat.setPivotY(target, target.getMeasuredHeight() / 2.0F);
        } else {
            target.setPivotY(pivotY);
        }

        // Duration, repeat count and repeat mode are only stored on the step until start. The
        // interpolator and the start delay go straight to its AnimatorSet.
        animator.setDuration(duration).setRepeatCount(repeatCount).setRepeatMode(repeatMode).setInterpolator(interpolator).setStartDelay(delay);

        if (listeners.size() > 0) {
            for (Animator.AnimatorListener listener : listeners) {
                animator.addListener(listener);
            }
        }

        animator.start();
        return animator;
    }

    public static AnimationBuilder with(AnimationSpec animationSpec) {
        return new AnimationBuilder(animationSpec);
    }

    public static final class AnimationHandle {

        private View         target;
        private AnimatorStep animator;

        private AnimationHandle(AnimatorStep animator, View target) {
            this.target = target;
            this.animator = animator;
        }

        public void stopAndReset() {
            stop(true);
        }

        /**
         * The reset comes after cancel, so the view ends at identity transforms rather than
         * wherever the cancel left it.
         */
        public void stop(boolean reset) {
            animator.cancel();

            if (reset)
                animator.resetViews(target);
        }
    }

    public static final class AnimationBuilder {

        private List<Animator.AnimatorListener> listeners;
        private View                target;
        private   AnimatorStep      animator;
        /**
         * These defaults apply whenever the caller does not change them; only the duration has a
         * setter here.
         */
        private   long              duration = 1000, delay = 0;
        private   boolean           enabled  = false;
        private   int               repeatCount;
        /**
         * 1 is the value of ValueAnimator.RESTART.
         */
        private   int               repeatMode = 1;
        private Interpolator interpolator;
        private float pivotX = Float.MAX_VALUE, pivotY = Float.MAX_VALUE;

        private AnimationBuilder(AnimationSpec animationSpec) {
            this.listeners = new ArrayList<>();
            // Each builder gets its own step from the spec, so two builders never share an
            // AnimatorSet.
            this.animator = animationSpec.createStep();
        }

        public AnimationBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationHandle playOn(View target) {
            this.target = target;
            return new AnimationHandle(new AnimationPlayer(this).play(), this.target);
        }
    }
}
