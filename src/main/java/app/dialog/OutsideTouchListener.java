package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * resolve the propagation of slide events, by simulating an {@link #onTouch(View, MotionEvent)} event on the content View,
 * if the current {@link MotionEvent} occurred outside of the content View boundaries
 *
 */
public class OutsideTouchListener implements View.OnTouchListener {

    /**
     * Only the offset of the content bounds is kept; width and height are read from the content
     * view on each touch.
     */
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    /**
     * @param dialog to resolve OnTouchEvent
     * @param bounds of the content view
     * @throws NullPointerException if dialog is null
     */
    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        left = bounds.left;
        top = bounds.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        int contentLeft = left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        RectF contentBounds = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        // Touches inside the content view return false so the view handles them normally.
        if (contentBounds.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is sent to the dialog, so the original event is never modified.
        MotionEvent copyEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a DOWN at minus (slop + 1) on both axes, a point that lies
        // outside the window for any slop value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copyEvent.setAction(MotionEvent.ACTION_DOWN);
            copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Outside touches also count as a click on the view for accessibility.
        v.performClick();
        return dialog.onTouchEvent(copyEvent);
    }
}
