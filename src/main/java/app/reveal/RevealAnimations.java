/*
 * Builds circular reveal animations for CircularRevealWidget views. The animator moves the
 * widget's RevealInfo to the given center and radius and, on Lollipop and later, runs the platform
 * clip reveal alongside it. The listener builds the reveal cache on start and destroys it on end.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealAnimations {

    public static Animator createRevealAnimator(
            final CircularRevealWidget revealView, float destX, float destY, float destRadius) {
        final ObjectAnimator revealInfoAnimator =
                ObjectAnimator.ofObject(
                        revealView,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(destX, destY, destRadius));
        // Below Lollipop, only the RevealInfo property is animated and the current RevealInfo is
        // never read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return revealInfoAnimator;
        }
        final CircularRevealWidget.RevealInfo currentRevealInfo = revealView.getRevealInfo();
        // From Lollipop on, the widget must already hold a RevealInfo, because its radius becomes
        // the start radius of the platform reveal.
        if (currentRevealInfo == null) {
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }
        final float startRadius = currentRevealInfo.radius;
        final Animator postLollipopReveal =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealView, (int) destX, (int) destY, startRadius, destRadius);
        final AnimatorSet animatorSet = new AnimatorSet();
        // Both run together, so a duration or interpolator set on the returned set applies to
        // both.
        animatorSet.playTogether(revealInfoAnimator, postLollipopReveal);
        return animatorSet;
    }

    /** Creates a listener that notifies the reveal view when the animation starts and ends. */
    public static Animator.AnimatorListener createRevealListener(final CircularRevealWidget revealView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                revealView.buildCircularRevealCache();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                revealView.destroyCircularRevealCache();
            }
        };
    }
}
