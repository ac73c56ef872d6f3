/*
 * Robolectric tests of the app's custom views, each built straight on one plain activity. The
 * Persian-number view rewrites ASCII digits on setText and turns null into empty text, and the
 * font views take their typeface from AppController. SquareLinearLayout derives one measured side
 * from the other, and EditTextSpecial passes a released back key to its listener.
 */
package com.talrilor.ticket.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.packages.contorller.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void persianNumberViewShowsPersianDigits() {
        TextViewSpecialPersianNumber view = new TextViewSpecialPersianNumber(activity, null);
        view.setText("v1.2 - 1405/9/30");
        assertEquals("v۱.۲ - ۱۴۰۵/۹/۳۰", view.getText().toString());
        view.setText(null);
        assertEquals("", view.getText().toString());
    }

    @Test
    public void fontViewsTakeTheAppsFonts() {
        AppController app = AppController.getInstance();
        // The assertions expect fontIndex "2" to select getFont(1), so the attribute counts fonts
        // from one.
        AttributeSet second = Robolectric.buildAttributeSet().addAttribute(R.attr.fontIndex, "2").build();
        assertSame(app.getFont(1), new TextViewSpecial(activity, second).getTypeface());
        assertSame(app.getFont(1), new EditTextSpecial(activity, second).getTypeface());
        // With no attributes at all, the icon view still takes the icon typeface.
        assertSame(app.getIconTypeface(), new TextViewFontIcon(activity, null).getTypeface());
    }

    @Test
    public void squareLayoutSizesOneSideFromTheOther() {
        SquareLinearLayout half = new SquareLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.percent, "50").build());
        // The width is exactly 400 and the height is UNSPECIFIED, so only the width drives the
        // result: 400 * 50 / 100 = 200.
        half.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, half.getMeasuredHeight());

        SquareLinearLayout fromHeight = new SquareLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.basedOnHeight, "true").build());
        // basedOnHeight reverses the direction. An exact height of 150 with no percent given
        // yields a width of 150, so the default is a true square.
        fromHeight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        assertEquals(150, fromHeight.getMeasuredWidth());
    }

    @Test
    public void backKeyReachesTheEditTextListenerOnRelease() {
        EditTextSpecial field = new EditTextSpecial(activity, null);
        int[] presses = {0};
        field.setCustomEditTextInterface(() -> presses[0]++);
        // A key-down alone must not reach the listener.
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, presses[0]);
        // The release fires the listener once. onKeyPreIme returns false, so the event is not
        // consumed and the default back handling still runs.
        assertFalse(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, presses[0]);
    }
}
