/*
 * Maps each named animation to the step class that plays it, and builds a fresh step of that class
 * by reflection each time one is asked for. Each constant pairs with exactly one class, and that
 * class needs a no-argument constructor for createStep to succeed.
 */
package app.animation3;

import animation.FadeInAnimation;
import animation.FadeSlideDownAnimation;
import animation.FadeSlideLeftAnimation;
import animation.FadeSlideRightAnimation;
import animation.FadeSlideUpAnimation;
import app.animation.fade.FadeBounceInAnimator;
import app.animation.fade.ScalePulseAnimator;
import app.animation.scalefade.ScaleFadeOutAnimator;
import app.animation.shake.ShakeAnimator;
import app.animation.zoom.ZoomBounceBottomAnimator;
import app.animation.zoom.ZoomBounceLeftAnimator;
import app.animation.zoom.ZoomBounceRightAnimator;
import app.animation.zoom.ZoomBounceTopAnimator;
import app.animation.zoom.ZoomInAnimator;
import app.view.animation.FadeSlideInAnimator;
import app.view.animation.FadeSlideOutAnimator;

/**
 * The animations that AnimationPlayer plays, one for each step.
 */
public enum AnimationSpec {
    FadeIn(FadeInAnimation.class),
    FadeSlideDown(FadeSlideDownAnimation.class),
    FadeSlideLeft(FadeSlideLeftAnimation.class),
    FadeSlideRight(FadeSlideRightAnimation.class),
    FadeSlideUp(FadeSlideUpAnimation.class),
    FadeBounceIn(FadeBounceInAnimator.class),
    ScalePulse(ScalePulseAnimator.class),
    ScaleFadeOut(ScaleFadeOutAnimator.class),
    ZoomIn(ZoomInAnimator.class),
    ZoomBounceBottom(ZoomBounceBottomAnimator.class),
    ZoomBounceLeft(ZoomBounceLeftAnimator.class),
    ZoomBounceRight(ZoomBounceRightAnimator.class),
    ZoomBounceTop(ZoomBounceTopAnimator.class),
    FadeSlideIn(FadeSlideInAnimator.class),
    FadeSlideOut(FadeSlideOutAnimator.class),
    Shake(ShakeAnimator.class);

    /**
     * Bounded to AnimatorStep, so the compiler refuses a class that is not a step.
     */
    private final Class<? extends AnimatorStep> stepClass;

    AnimationSpec(Class<? extends AnimatorStep> stepClass) {
        this.stepClass = stepClass;
    }

    /**
     * A new step of this kind.
     */
    public AnimatorStep createStep() {
        try {
            // Every call builds a new instance, so steps are never shared between plays. Any of
            // these cases ends as an IllegalStateException wrapping the cause: a missing or
            // inaccessible no-argument constructor, an abstract class, or a constructor that
            // throws.
            return stepClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
