/*
 * Names the easing curves and builds a fresh Easing of the named class, with its duration set, for
 * EasingHelper to hand to an animator.
 */
package app.easing;

import app.anim.circular.CircularEaseInOutInterpolator;
import app.anim.cubic.CubicEaseInOutInterpolator;
import app.animation2.QuadEaseInOut;

/**
 * The app's easing curves.
 */
public enum EasingType {
    EaseOutElastic(app.animation.EaseOutElastic.class),
    QuadEaseInOut(QuadEaseInOut.class),
    CubicEaseInOut(CubicEaseInOutInterpolator.class),
    CircularEaseInOut(CircularEaseInOutInterpolator.class),
    BounceEaseOut(BounceEaseOut.class),
    QuintEaseOut(QuintEaseOut.class);

    private final Class<? extends Easing> easingClass;

    EasingType(Class<? extends Easing> easingClass) {
        this.easingClass = easingClass;
    }

    /**
     * A new easing of this kind over the given duration.
     */
    public Easing create(float duration) {
        try {
            // Set before use because evaluate turns the animator's fraction into t = duration ×
            // fraction, which calculate then divides by duration again. Reflection failures become
            // IllegalStateException.
            Easing easing = easingClass.getDeclaredConstructor().newInstance();
            easing.setDuration(duration);
            return easing;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
