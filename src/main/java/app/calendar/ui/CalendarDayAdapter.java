/*
 * Feeds a seven-column month grid. The first seven cells are weekday headers, then blank cells up
 * to dayOffset, then one cell per entry in the day list. Each day cell is coloured from the
 * activity's selecting-start state and the shared CalendarDateParams. The selected ends use the
 * main colour and, while selecting a start, days strictly between them use the light main colour.
 * All other days stay plain, with future days dimmed. A holder stores the day's list index, or -1
 * when the cell must ignore taps; a tap sends that day's millis to the listener and rebinds the
 * grid.
 */
package app.calendar.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDate;
import calendar.CalendarDateList;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;
import com.talrilor.ticket.date.CalenderDateActivity;

public class CalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CalenderDateActivity activity;
    private CalendarDateParams params;
    private OnDaySelectedListener listener;
    public  CalendarDateList              days;
    private int dayOffset = 0;

    private String[] weekDays;
    private CalendarDate today;

    private int backgroundColor;
    private int hardColor;
    private int darkColor;
    private int mainColor;
    private int mainLightColor;
    private int errorColor;

    public CalendarDayAdapter(CalenderDateActivity activity, CalendarDate today, CalendarDateParams params, CalendarDateList days, OnDaySelectedListener listener) {
        this.activity = activity;
        this.days = days;
        this.today = today;
        this.params = params;
        // The offset is the seven header cells plus the first day's weekday, and it is fixed at
        // construction. With weekday 3 the offset is 10: cells 0–6 are headers, 7–9 are blanks,
        // and cell 10 holds day index 0.
        dayOffset = days.get(0).getWeekDay() + 7;
        this.listener = listener;
        this.weekDays = activity.getResources().getStringArray(R.array.week_days);

        this.backgroundColor = activity.getResources().getColor(R.color.background);
        this.hardColor = activity.getResources().getColor(R.color.color_hard);
        this.darkColor = activity.getResources().getColor(R.color.color_dark);
        this.mainColor = activity.getResources().getColor(R.color.color_main);
        this.mainLightColor = activity.getResources().getColor(R.color.color_main_light);
        this.errorColor = activity.getResources().getColor(R.color.color_error);
    }

    @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_calender_choose_date_item_choosed, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
     public int getItemCount() {
        // For 30 days and offset 10 this gives 40 cells.
        return days.size() + dayOffset;
    }

    @Override
     public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        DayViewHolder h = (DayViewHolder) viewHolder;

        if (pos < 7) {
            h.position = -1;
            // weekDays must have at least seven entries, one per header cell.
            h.dayText.setText(weekDays[pos]);
            h.dayText.setTextColor(hardColor);

            h.itemView.setBackgroundColor(backgroundColor);

        } else if (pos < dayOffset) {
            h.position = -1;
            h.dayText.setText("");

            h.itemView.setBackgroundColor(backgroundColor);

        } else {
            // Subtracting the offset turns a grid position into a list index.
            CalendarDate day = days.get(pos - dayOffset);

            // When not selecting a start, only startMillis is highlighted. When selecting a start,
            // both startMillis and endMillis are highlighted as the two ends.
            if ((!activity.isSelectingStart() && day.getMillis() == params.getStartMillis()) || (activity.isSelectingStart() && (day.getMillis() == params
                  .getStartMillis() || day.getMillis() == params.getEndMillis()))) {
                h.position = pos - dayOffset;
                h.dayText.setText(String.valueOf(day.getDay()));
                h.dayText.setTextColor(backgroundColor);

                h.itemView.setBackgroundColor(mainColor);


            } else if (activity.isSelectingStart() && ((day.getMillis() < params.getStartMillis() && day.getMillis() > params.getEndMillis()) || (day
                  .getMillis() > params.getStartMillis() && day.getMillis() < params.getEndMillis()))) {
                // Both orders of start and end are tested, so the range is highlighted whichever
                // end is earlier. The ends themselves are caught by the branch above.
                h.position = pos - dayOffset;
                h.dayText.setText(String.valueOf(day.getDay()));
                h.dayText.setTextColor(backgroundColor);

                h.itemView.setBackgroundColor(mainLightColor);

            } else {

                // Positions 6, 13, 20 and so on form the last column. Position 6 is a header
                // handled above, so only day cells reach this check. Like the other days, these
                // can be tapped only up to today.
                if ((pos + 1) % 7 == 0) {
                    // The last column keeps the error colour and, like other days, can be tapped
                    // only up to today.
                    h.position = day.getMillis() <= today.getMillis() ? pos - dayOffset : -1;
                    h.dayText.setText(String.valueOf(day.getDay()));
                    h.dayText.setTextColor(errorColor);

                } else if (day.getMillis() <= today.getMillis()) {
                    h.position = pos - dayOffset;
                    h.dayText.setText(String.valueOf(day.getDay()));
                    h.dayText.setTextColor(darkColor);


                } else {
                    // Days after today are shown but stay untappable because of -1.
                    h.position = -1;
                    h.dayText.setText(String.valueOf(day.getDay()));
                    h.dayText.setTextColor(hardColor);


                }

                // Holders are recycled, so the background must be reset here, or a cell that was
                // highlighted earlier would keep its colour.
                h.itemView.setBackgroundColor(backgroundColor);


            }

        }
    }


    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextViewSpecialPersianNumber dayText;
        /**
         * -1 marks a header, blank or untappable day; any other value indexes days.
         */
        int                          position;
        View                         itemView;


        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day);

            this.itemView = itemView;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (position >= 0) {
                listener.onDateSelected(days.get(position).getMillis());
                // Rebinding every cell recomputes all colours from the activity's state and params
                // after the listener has run.
                notifyDataSetChanged();
            }
        }

    }

}
