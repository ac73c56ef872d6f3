/*
 * Robolectric tests of the animation steps on one laid-out view. The first test plays every spec
 * in turn, with the choreographer paused and frames stepped by hand. The second checks the out
 * step's end values and the handle's reset. The third samples the shake's keyframes at fixed
 * fractions.
 */
package app.animation3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimationPlayerTest {

    private View view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(parent, new FrameLayout.LayoutParams(400, 800));
        // Runs the pending layout pass, so the view has its 200×100 size before any step is
        // played.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AnimationPlayer.AnimationHandle play(AnimationSpec spec) {
        AnimationPlayer.AnimationHandle handle = AnimationPlayer.with(spec).setDuration(300).playOn(view);
        // 500 ms is past the 300 ms duration, so the step has ended by the time the handle is
        // returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return handle;
    }

    /** Steps the main looper's clock 10 ms at a time, so that a paused choreographer draws frames on the way. */
    private static void runFrames(int millis) {
        // For example, runFrames(100) makes ten steps of 10 ms.
        for (int i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void everyStepMovesTheViewAndEndsAtRestExceptTheOutSteps() {
        ShadowChoreographer.setPaused(true);
        // The view is not reset between specs, so each step starts from where the one before left
        // it, including the out steps' end values.
        for (AnimationSpec spec : AnimationSpec.values()) {
            AnimationPlayer.with(spec).setDuration(300).playOn(view);
            runFrames(100);
            // At 100 of 300 ms, at least one of these properties must differ from rest; the spec's
            // name labels the failure.
            assertFalse(spec.name(), view.getAlpha() == 1f && view.getScaleX() == 1f && view.getScaleY() == 1f
                    && view.getTranslationX() == 0f && view.getTranslationY() == 0f && view.getRotation() == 0f);
            // 500 ms in all, well past the duration.
            runFrames(400);
            if (spec == AnimationSpec.ScaleFadeOut || spec == AnimationSpec.FadeSlideOut) {
                continue;
            }
            assertEquals(spec.name(), 1f, view.getAlpha(), 1e-3);
            assertEquals(spec.name(), 1f, view.getScaleX(), 1e-3);
            assertEquals(spec.name(), 0f, view.getTranslationX(), 1e-3);
            assertEquals(spec.name(), 0f, view.getTranslationY(), 1e-3);
            assertEquals(spec.name(), 0f, view.getRotation(), 1e-3);
        }
    }

    @Test
    public void outStepEndsAtItsEndValuesAndTheHandleResetsThem() {
        AnimationPlayer.AnimationHandle handle = play(AnimationSpec.ScaleFadeOut);
        assertEquals(1.5f, view.getScaleX(), 1e-3);
        assertEquals(0f, view.getAlpha(), 1e-3);

        handle.stopAndReset();
        assertEquals(1f, view.getScaleX(), 1e-3);
        assertEquals(1f, view.getAlpha(), 1e-3);
    }

    @Test
    public void shakeSwingsTheViewSidewaysAndBack() {
        // Played straight from createStep, without AnimationPlayer or setDuration.
        AnimatorStep shake = AnimationSpec.Shake.createStep().playOn(view);
        ValueAnimator swing = (ValueAnimator) shake.getAnimatorSet().getChildAnimations().get(0);
        // A linear interpolator spreads ShakeAnimator's ten values over nine equal intervals. So
        // fraction 1/9 lands on 25, 2/9 on -25, and 1 on the final 0. setCurrentFraction applies
        // each value to the view at once.
        swing.setInterpolator(new LinearInterpolator());
        swing.setCurrentFraction(1f / 9);
        assertEquals(25f, view.getTranslationX(), 1e-3);
        swing.setCurrentFraction(2f / 9);
        assertEquals(-25f, view.getTranslationX(), 1e-3);
        swing.setCurrentFraction(1f);
        assertEquals(0f, view.getTranslationX(), 1e-3);
        assertEquals(0f, view.getTranslationY(), 1e-3);
    }
}
