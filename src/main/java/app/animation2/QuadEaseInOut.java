/*
 * Quadratic ease-in-out curve that speeds up from startValue over the first half of
 * totalIterations, then slows down to startValue plus changeInValue.
 */
package app.animation2;

import app.easing.Easing;

public class QuadEaseInOut extends Easing{
    @Override
    public Float calculate(float currentIteration, float startValue, float changeInValue, float totalIterations)
    {
        if ((currentIteration /= totalIterations / 2) < 1)
        { return changeInValue / 2 * currentIteration * currentIteration + startValue; }
        return -changeInValue / 2 * ((--currentIteration) * (currentIteration - 2) - 1) +
        startValue;
    }
}
