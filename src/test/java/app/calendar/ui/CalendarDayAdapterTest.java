/*
 * Drives the calendar day adapter directly by binding and clicking single cells. setUp builds a
 * picker activity, a selection range and a list of thirty days, and hands all three to the
 * adapter. A click that the adapter accepts reaches the test through the pick callback, which
 * appends the day's millisecond value to a list.
 */
package app.calendar.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.date.CalenderDateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import calendar.CalendarDate;
import calendar.CalendarDateList;
import calendar.CalendarUtils;
import date.CalendarType;

/** Azar 1405 starts on a Sunday; its Fridays are the 6th, 13th, 20th and 27th. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDayAdapterTest {

    /**
     * Collects the value each accepted click passes to the adapter's callback. It stays empty when
     * a day is refused.
     */
    private final List<Long> picked = new ArrayList<>();
    private CalenderDateActivity activity;
    private CalendarDayAdapter adapter;
    private long first;

    @Before
    public void setUp() {
        // Each day below carries first plus its zero-based index, so day n holds first + n - 1.
        first = CalendarUtils.millisOf(CalendarType.SHAMSI, 1405, 9, 1);
        // The range runs from the 3rd to the 6th, with values first + 2 and first + 5 that match
        // the day list. The same object goes into the activity's extra and to the adapter.
        CalendarDateParams params = new CalendarDateParams(1405, 9, 3, first + 2, 1405, 9, 6, first + 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderDateActivity.class).putExtra("ParamsSend", params);
        activity = Robolectric.buildActivity(CalenderDateActivity.class, intent).setup().get();

        CalendarDateList days = new CalendarDateList();
        for (int i = 0; i < 30; i++) {
            CalendarDate day = new CalendarDate(1405, 9, i + 1, first + i);
            // The weekday index is (1 + i) % 7, so day 1 gets 1 and day 6 gets 6, in line with the
            // Fridays named in the class comment.
            day.setWeekDay((1 + i) % 7);
            days.add(day);
        }
        // days.get(9), the 10th, is passed as today, along with the same range and list, and
        // picked::add as the listener.
        adapter = new CalendarDayAdapter(activity, days.get(9), params, days, picked::add);
    }

    /** Binds the cell of the given day of Azar (position = seven headers + one blank + day - 1). */
    private RecyclerView.ViewHolder cell(int day) {
        // A new holder is created and bound on each call, so every lookup reflects only the
        // binding for that position.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 7 + day);
        return holder;
    }

    private int background(int day) {
        return ((ColorDrawable) cell(day).itemView.getBackground()).getColor();
    }

    @Test
    public void daysAfterTodayAreRefusedTheWeekendColumnIncluded() {
        // 38 items is 7 weekday headers, plus 1 leading blank, plus 30 days.
        assertEquals(38, adapter.getItemCount());
        // The 21st and the 27th (a Friday) both fall after today, the 10th, so neither click
        // reaches the callback.
        cell(21).itemView.performClick();
        cell(27).itemView.performClick();
        assertEquals(0, picked.size());

        cell(10).itemView.performClick();
        cell(2).itemView.performClick();
        // Accepted clicks arrive in click order: today, the 10th, as first + 9, then the 2nd as
        // first + 1.
        assertEquals(java.util.Arrays.asList(first + 9, first + 1), picked);
    }

    @Test
    public void theEndsAreMarkedAndTheDaysBetweenShaded() {
        int main = activity.getResources().getColor(R.color.color_main);
        int light = activity.getResources().getColor(R.color.color_main_light);
        int plain = activity.getResources().getColor(R.color.background);
        // The two range ends, the 3rd and the 6th, take the main color. The 4th and 5th take the
        // light color, and the 7th, outside the range, keeps the plain background.
        assertEquals(main, background(3));
        assertEquals(light, background(4));
        assertEquals(light, background(5));
        assertEquals(main, background(6));
        assertEquals(plain, background(7));
    }
}
