/*
 * Checks a touch listener built from a showing dialog and a rectangle. A touch on the content
 * passes through, and a touch outside dismisses the dialog. The decor view is measured and laid
 * out to 300 by 300 by hand, so the content has real coordinates before any event arrives.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutsideTouchListenerTest {

    /**
     * Builds a single-pointer up event with equal down and event times and a meta state of 0.
     */
    private static MotionEvent up(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void touchOutsideTheContentReachesTheDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 300, 300);
        // The rectangle matches the laid-out decor bounds.
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(0, 0, 300, 300));

        View content = decor.findViewById(android.R.id.content);
        // This touch lands one pixel inside the content's top-left corner. onTouch returns false,
        // so the event is not consumed, and the dialog stays up.
        assertFalse(listener.onTouch(decor, up(content.getLeft() + 1, content.getTop() + 1)));
        assertTrue(dialog.isShowing());

        // A point far beyond the 300 by 300 bounds is consumed, and afterwards the dialog is no
        // longer showing.
        assertTrue(listener.onTouch(decor, up(1000, 1000)));
        assertFalse(dialog.isShowing());
    }
}
