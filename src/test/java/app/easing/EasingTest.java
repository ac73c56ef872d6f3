/*
 * Checks every easing type created from its enum. Each curve maps progress 0 to the start value
 * and progress 1 to the end value, and chosen midpoints match the known values of each curve.
 */
package app.easing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasingTest {

    @Test
    public void everyEasingRunsFromStartToEnd() {
        for (EasingType type : EasingType.values()) {
            Easing easing = type.create(400);
            // With start 10 and end 30, progress 0 must give 10 and progress 1 must give 30. The
            // type name labels any failure.
            assertEquals(type.name(), 10f, easing.evaluate(0f, 10, 30), 1e-4);
            assertEquals(type.name(), 30f, easing.evaluate(1f, 10, 30), 1e-4);
        }
    }

    @Test
    public void middlesFollowEachCurve() {
        // Quint ease-out at 0.5 is 1 - 0.5^5 = 0.96875.
        assertEquals(0.96875f, EasingType.QuintEaseOut.create(1000).evaluate(0.5f, 0, 1), 1e-5);
        assertEquals(0.765625f, EasingType.BounceEaseOut.create(1000).evaluate(0.5f, 0, 1), 1e-5);
        // Quad in-out at 0.25 is 2 × 0.25² = 0.125, and cubic in-out is 4 × 0.25³ = 0.0625.
        assertEquals(0.125f, EasingType.QuadEaseInOut.create(100).evaluate(0.25f, 0, 1), 1e-5);
        assertEquals(0.0625f, EasingType.CubicEaseInOut.create(100).evaluate(0.25f, 0, 1), 1e-5);
        assertEquals(0.5f, EasingType.CircularEaseInOut.create(100).evaluate(0.5f, 0, 1), 1e-5);
        assertEquals(1f / 64, EasingType.EaseOutElastic.create(2).evaluate(0.25f, 0, 1), 1e-5);
    }
}
