/*
 * Eases to the end value through four parabolic arcs that touch it at each join.
 */
package app.easing;

/**
 * Ends in three bounces of shrinking height, as a dropped ball.
 */
public class BounceEaseOut extends Easing {
    @Override
    public Float calculate(float t, float b, float c, float d) {
        // 7.5625 is 2.75 squared. At t = d the last arc gives 0.015625 + 0.984375 = 1, so the
        // result is c + b.
        if ((t /= d) < (1 / 2.75f)) {
            return c * (7.5625f * t * t) + b;
        } else if (t < (2 / 2.75f)) {
            return c * (7.5625f * (t -= (1.5f / 2.75f)) * t + .75f) + b;
        } else if (t < (2.5 / 2.75)) {
            return c * (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f) + b;
        }
        return c * (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f) + b;
    }
}
