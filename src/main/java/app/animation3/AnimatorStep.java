/*
 * Base class for one animation on a view. A subclass's animate fills the step's AnimatorSet with
 * animators for the target. The base keeps duration, repeat count and repeat mode in fields until
 * start. start copies the repeat settings into each direct ValueAnimator child, gives the whole
 * set the duration, and starts it. The interpolator, the start delay and the listeners are applied
 * to the set as soon as they are given.
 */
package app.animation3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class AnimatorStep {

    private   long                 duration    = 1000;
    private   int                  repeatCount = 0;
    private   int                  repeatMode  = ValueAnimator.RESTART;
    /**
     * One set per step, created with it, so a step's set collects animators across every playOn
     * call on that step.
     */
    private   AnimatorSet          animatorSet;

    public AnimatorStep() {
        animatorSet = new AnimatorSet();
    }

    protected abstract void animate(View target);

    /**
     * Identity state: alpha 1, scales 1, and translations and rotations 0 on all axes.
     */
    public void resetViews(View target) {
        ViewCompat.setAlpha(target, 1);
        ViewCompat.setScaleX(target, 1);
        ViewCompat.setScaleY(target, 1);
        ViewCompat.setTranslationX(target, 0);
        ViewCompat.setTranslationY(target, 0);
        ViewCompat.setRotation(target, 0);
        ViewCompat.setRotationY(target, 0);
        ViewCompat.setRotationX(target, 0);
    }

    public AnimatorStep setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorStep setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public AnimatorStep setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public AnimatorStep setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimatorStep setStartDelay(long startDelay) {
        getAnimatorSet().setStartDelay(startDelay);

        return this;
    }

    public AnimatorStep playOn(View target) {
        // Resetting first makes each play start from identity transforms rather than from where an
        // earlier run left the view.
        resetViews(target);
        animate(target);
        return this;
    }

    public AnimatorStep addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void start() {
        startAnimatorSet();
    }

    public void startAnimatorSet() {
        // Only direct children are visited. A child that is not a ValueAnimator, such as a nested
        // AnimatorSet, gets no repeat settings.
        for (Animator animator : animatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
            }
        }

        // A duration set on an AnimatorSet replaces the duration of every child.
        animatorSet.setDuration(duration);

        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public long getDuration() {
        return duration;
    }
}
