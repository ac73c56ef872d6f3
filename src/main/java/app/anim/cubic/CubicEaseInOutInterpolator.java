/*
 * Cubic ease-in-out: time is rescaled so half the duration is 1, cubed in the first half and
 * mirrored in the second; time equal to duration yields from + to.
 */
package app.anim.cubic;

import app.easing.Easing;

public class CubicEaseInOutInterpolator extends Easing {
    @Override
    public Float calculate(float time, float from, float to, float duration) {
        time /= duration / 2.f;
        if (time < 1) {
            return to / 2.f * time * time * time + from;
        } else {
            time -= 2.f;
            return to / 2.f * (time * time * time + 2.f) + from;
        }
    }

}
