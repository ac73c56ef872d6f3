package app.easing;

import android.animation.TypeEvaluator;

/**
 * An easing curve as an animator's evaluator: the animated fraction becomes the time t of
 * calculate(t, b, c, d), with b the start value, c the change and d the duration.
 */
public abstract class Easing implements TypeEvaluator<Number> {

    /**
     * This is zero until setDuration is called. Because evaluate passes t = duration × fraction, t
     * / d gives back the fraction for any nonzero duration.
     */
    private float duration;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        // For example, fraction 0.5 over 300 from 10 to 30 calls calculate(150, 10, 20, 300).
        return calculate(duration * fraction, start, endValue.floatValue() - start, duration);
    }

    public abstract Float calculate(float t, float b, float c, float d);
}
