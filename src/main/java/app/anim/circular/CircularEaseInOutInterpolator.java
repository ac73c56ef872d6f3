/*
 * Circular ease-in-out: time is rescaled so half the duration is 1, each half follows a quarter
 * circle, and time equal to duration yields from + to.
 */
package app.anim.circular;

import app.easing.Easing;

public class CircularEaseInOutInterpolator extends Easing {
    @Override
    public Float calculate(float time, float from, float to, float duration) {
        time /= duration / 2.f;
        if (time < 1) {
            return -to / 2.f * ((float) Math.sqrt(1.f - time * time) - 1.f) + from;
        } else {
            time -= 2.f;
            return to / 2.f * ((float) Math.sqrt(1.f - (time * time)) + 1.f) + from;
        }
    }

}
