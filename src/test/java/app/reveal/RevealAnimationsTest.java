/*
 * Runs a circular reveal animator on a real layout with the reveal listener attached. After the
 * main looper runs past the duration, the layout's reveal info must equal the target circle, not
 * the starting one.
 */
package app.reveal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.os.Looper;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RevealAnimationsTest {

    @Test
    public void revealEndsAtItsTargetCircle() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CircularRevealFrameLayout layout = new CircularRevealFrameLayout(activity);
        activity.setContentView(layout);
        // The starting circle has center (10, 20) and radius 5.
        layout.setRevealInfo(new CircularRevealWidget.RevealInfo(10, 20, 5));

        // The target circle has center (40, 60) and radius 300.
        Animator animator = RevealAnimations.createRevealAnimator(layout, 40, 60, 300);
        animator.addListener(RevealAnimations.createRevealListener(layout));
        animator.setDuration(200);
        animator.start();
        // Idling the main looper for 400 ms, twice the 200 ms duration, lets the animator reach
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        CircularRevealWidget.RevealInfo info = layout.getRevealInfo();
        assertEquals(40, info.centerX, 1e-3);
        assertEquals(60, info.centerY, 1e-3);
        assertEquals(300, info.radius, 1e-3);
    }
}
