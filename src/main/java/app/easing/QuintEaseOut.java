package app.easing;

/**
 * Starts fast and slows down along a fifth-power curve.
 */
public class QuintEaseOut extends Easing {
    @Override
    public Float calculate(float t, float b, float c, float d) {
        // t runs from -1 to 0, so the result moves from b to b + c.
        t = t / d - 1;
        return c * (t * t * t * t * t + 1) + b;
    }
}
