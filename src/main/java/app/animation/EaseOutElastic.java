/*
 * Eases from b at t=0 to b+c at t=d along an exponential curve, slow at both ends and reaching
 * b+c/2 at t=d/2.
 */
package app.animation;

import app.easing.Easing;

public class EaseOutElastic extends Easing {
    @Override
    public Float calculate(final float t, final float b, final float c, final float d) {
        // Ends are returned exactly, since the formulas miss them by about c/2048.
        if (t==0) return b;
        if (t==d) return b+c;

        // progress relative to the first half of the duration
        float half = t / (d / 2.0f);
        float halfChange = c / 2.0f;
        if (half < 1.0f) {
            return halfChange * (float) Math.pow(2.0, (half - 1.0f) * 10.0f) + b;
        }
        return halfChange * (-(float) Math.pow(2.0, (half - 1.0f) * -10.0f) + 2.0f) + b;
    }
}
