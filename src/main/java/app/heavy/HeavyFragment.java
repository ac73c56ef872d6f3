/*
 * Shows one day of a report held by the hosting MainActivity, with three selectable category rows,
 * left and right arrows that step through days, a date caption and a RecyclerView of title/value
 * rows. Two ints carry all the screen state: dayIndex points into the response's item list and
 * selectedRow chooses which group of fields is listed. onCreateView binds the views, wires click
 * handlers that change one of those ints, and calls refreshAll. buildItems then reads
 * activity.getResponse() at dayIndex and hands a new list to HeavyItemAdapter, while
 * updateRowColors and updateDateColors restyle the header to match the current state.
 */
package app.heavy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import app.main.SummaryEvents;
import com.talrilor.ticket.Main.MainActivity;
import com.talrilor.ticket.View.TextViewFontIcon;
import com.talrilor.ticket.View.TextViewSpecial;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * As a SummaryEvents.RowListener it exposes the view inflated in onCreateView through
 * getContentView, which returns null until that view exists.
 */
public class HeavyFragment extends Fragment implements SummaryEvents.RowListener
{

    /**
     * Cast from getActivity() in onCreateView; buildItems and the day arrows read the report
     * through it, so they depend on onCreateView having run first.
     */
    private MainActivity activity;
    private View contentView;

    private TextViewFontIcon
            icon1,
            icon2,
            icon3,
            leftIcon,
            rightIcon;

    private TextViewSpecial
            value1,
            value2,
            value3,
            leftCaption,
            rightCaption;

    private TextViewSpecialPersianNumber
            dateCaption;

    private LinearLayout
            row1,
            row2,
            row3;

    /**
     * Zero-based index into getResponse().getItems(); the arrow handlers keep it between 0 and
     * size-1. For example, with 3 entries the left arrow moves 0 to 1 to 2 and then stops, because
     * 2+1<3 fails.
     */
    private int dayIndex = 0;
    /**
     * Values 0, 1 and 2 map to row1, row2 and row3 and to the three field groups in buildItems;
     * starting at 2 means the totals group is listed first.
     */
    private int selectedRow = 2;

    private RecyclerView recyclerView;
    private HeavyItemAdapter adapter;

    /**
     * A day change does not alter the selected row, so only the list and the date header are
     * redrawn, not the row highlight.
     */
    private void refreshDay() {
        buildItems();
        updateDateColors();
    }

    /**
     * The next refresh starts at the first day of the report; selectedRow is kept.
     */
    public void showFirstDay() {
        dayIndex = 0;
    }

    /**
     * Attaches an empty arguments Bundle; none of the fragment's methods read any arguments.
     */
    public static HeavyFragment newInstance()
    {
        HeavyFragment fragment = new HeavyFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Both arrows are first reset to color_dark, then color_slow marks the right arrow on the
     * first day and the left arrow on the last day. With a single entry, dayIndex is 0 and 0+1
     * equals the size of 1, so both arrows end up color_slow.
     */
    private void updateDateColors()
    {
        leftIcon.setTextColor(getResources().getColor(R.color.color_dark));
        leftCaption.setTextColor(getResources().getColor(R.color.color_dark));

        rightIcon.setTextColor(getResources().getColor(R.color.color_dark));
        rightCaption.setTextColor(getResources().getColor(R.color.color_dark));

        if(dayIndex == 0)
        {
            rightIcon.setTextColor(getResources().getColor(R.color.color_slow));
            rightCaption.setTextColor(getResources().getColor(R.color.color_slow));
        }

        // Covers a null response or an index past the list; when the lookup throws, the caption
        // keeps its previous text and the left arrow stays color_dark.
        try{
            dateCaption.setText(activity.getResponse().getItems().get(dayIndex).getShDate());

            if((dayIndex + 1) == activity.getResponse().getItems().size())
            {
                leftIcon.setTextColor(getResources().getColor(R.color.color_slow));
                leftCaption.setTextColor(getResources().getColor(R.color.color_slow));

            }
        }catch (Exception e){}
    }

    /**
     * All three rows are reset to color_hard text on a color_light background, and only the
     * selected row is then switched to color_dark on color_second. A selectedRow outside 0 to 2
     * leaves every row unhighlighted.
     */
    private void updateRowColors()
    {
      icon1.setTextColor(getResources().getColor(R.color.color_hard));
      icon2.setTextColor(getResources().getColor(R.color.color_hard));
      icon3.setTextColor(getResources().getColor(R.color.color_hard));

      value1.setTextColor(getResources().getColor(R.color.color_hard));
      value2.setTextColor(getResources().getColor(R.color.color_hard));
      value3.setTextColor(getResources().getColor(R.color.color_hard));

      row1.setBackgroundColor(getResources().getColor(R.color.color_light));
      row2.setBackgroundColor(getResources().getColor(R.color.color_light));
      row3.setBackgroundColor(getResources().getColor(R.color.color_light));

        if(selectedRow == 0)
        {

            icon1.setTextColor(getResources().getColor(R.color.color_dark));
            value1.setTextColor(getResources().getColor(R.color.color_dark));
            row1.setBackgroundColor(getResources().getColor(R.color.color_second));
        }
        else if(selectedRow == 1)
        {
            icon2.setTextColor(getResources().getColor(R.color.color_dark));
            value2.setTextColor(getResources().getColor(R.color.color_dark));
            row2.setBackgroundColor(getResources().getColor(R.color.color_second));

        }
        else if(selectedRow == 2)
        {
            icon3.setTextColor(getResources().getColor(R.color.color_dark));
            value3.setTextColor(getResources().getColor(R.color.color_dark));
            row3.setBackgroundColor(getResources().getColor(R.color.color_second));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Called at creation and whenever the selected row changes; it restyles the category rows and
     * then redraws the list and the date header for the current day.
     */
    public void refreshAll()
    {
        updateRowColors();
        buildItems();
        updateDateColors();
        refreshDay();
    }

    /**
     * Builds the rows for selectedRow from the response entry at dayIndex. No response yet, a
     * response with no entry at dayIndex, or a selectedRow outside 0 to 2, gives an empty list.
     */
    public void buildItems()
    {
        List<HeavyInfoItem> items = new ArrayList<>();

        // The null checks short-circuit, so getItems() is never called on a null response. Only
        // the upper bound is tested because the shown handlers never push dayIndex below 0.
        if(activity.getResponse() == null || activity.getResponse().getItems() == null
                || dayIndex >= activity.getResponse().getItems().size())
        {
            adapter.setItems(items);
            return;
        }

        if(selectedRow == 0)
        {
            // Each of the six rows pairs a go value with a back value for fields 1, 7, 14, 16, 19
            // and 23, wrapped in span tags that the adapter passes through Html.fromHtml. Go 3
            // with return 2 yields "<span>go text</span> <span>3</span> / <span>back text</span>
            // <span>2</span>".
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_1), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo1() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn1()+"</span>"));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_7), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo7() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn7()+"</span>"));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_14), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo14() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn14()+"</span>"));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_16), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo16() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn16()+"</span>"));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_19), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo19() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn19()+"</span>"));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_GO_Return_23), "<span>" + activity.resourceText(R.string.string_heavy_go) + "</span> <span>" + activity.getResponse().getItems().get(dayIndex).getGo23() +"</span> / <span>"+activity.resourceText(R.string.string_heavy_back)+"</span> <span>"+activity.getResponse().getItems().get(dayIndex).getReturn23()+"</span>"));

        }
        else if(selectedRow == 1)
        {
            // This group and the totals group pass each field's value straight through as the
            // item's value, so they are displayed without the go/back markup.
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkHour_1), activity.getResponse().getItems().get(dayIndex).getWorkHour1()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkHour_2), activity.getResponse().getItems().get(dayIndex).getWorkHour2()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkHour_3), activity.getResponse().getItems().get(dayIndex).getWorkHour3()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkHour_4), activity.getResponse().getItems().get(dayIndex).getWorkHour4()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkHour_5), activity.getResponse().getItems().get(dayIndex).getWorkHour5()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_WorkSoilRoad), activity.getResponse().getItems().get(dayIndex).getWorkSoilRoad()));
        }
        else if(selectedRow == 2)
        {
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalKilometers), activity.getResponse().getItems().get(dayIndex).getTotalKilometers()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalHours), activity.getResponse().getItems().get(dayIndex).getTotalHours()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalHourOfSoil), activity.getResponse().getItems().get(dayIndex).getTotalHourOfSoil()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_HourlyDeduction), activity.getResponse().getItems().get(dayIndex).getHourlyDeduction()));
        }

        // The adapter replaces its whole list, so switching group or day leaves none of the
        // previous rows behind.
        adapter.setItems(items);
    }

    @Override
    public void onRowClick(SummaryEvents.RowClickEvent event) {
        getActivity();
    }

    @Override
    public void onItemEvent(SummaryEvents.ItemEvent event) {
        getActivity();
    }

    @Override
    public View getContentView(Bundle bundle)
    {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        contentView = inflater.inflate(R.layout.layout_main_heavy_content, container, false);

        // Wraps all view binding and setup; if any step throws, for example a host that is not a
        // MainActivity, the remaining steps are skipped and the inflated view is still returned.
        try{
            activity = (MainActivity) getActivity();

            icon1 = contentView.findViewById(R.id.icon_1);
            icon2 = contentView.findViewById(R.id.icon_2);
            icon3 = contentView.findViewById(R.id.icon_3);

            value1 = contentView.findViewById(R.id.value_1);
            value2 = contentView.findViewById(R.id.value_2);
            value3 = contentView.findViewById(R.id.value_3);

            row1 = contentView.findViewById(R.id.row_1);
            row2 = contentView.findViewById(R.id.row_2);
            row3 = contentView.findViewById(R.id.row_3);

            LinearLayout rowRight = contentView.findViewById(R.id.row_right);
            LinearLayout rowLeft = contentView.findViewById(R.id.row_left);

            leftIcon = contentView.findViewById(R.id.row_left_icon);
            leftCaption = contentView.findViewById(R.id.row_left_caption);

            rightIcon = contentView.findViewById(R.id.row_right_icon);
            rightCaption = contentView.findViewById(R.id.row_right_caption);

            dateCaption = contentView.findViewById(R.id.caption_date);

            // Each row click sets the selection and calls refreshAll, so the highlight and the
            // listed group change together.
            row1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedRow = 0;
                    refreshAll();
                }
            });

            row2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedRow = 1;
                    refreshAll();
                }
            });

            row3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedRow = 2;
                    refreshAll();
                }
            });

            // Steps back one day, and does nothing on the first day, so dayIndex never becomes
            // negative.
            rowRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if(dayIndex > 0)
                    {
                        dayIndex--;
                        refreshDay();
                    }
                }
            });

            rowLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A null response or item list throws inside the try, so with no data the left
                    // arrow does nothing.
                    try {
                        if(dayIndex + 1 < activity.getResponse().getItems().size())
                        {
                            dayIndex++;
                            refreshDay();
                        }
                    }catch (Exception e){}
                }
            });

            recyclerView = contentView.findViewById(R.id.recyclerView);
            // The list length varies with the group (six, six or four rows, or none without data),
            // so the view is not declared fixed-size.
            recyclerView.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            // With no item animator, swapping lists in setItems redraws the rows without
            // animation.
            recyclerView.setItemAnimator(null);
            adapter = new HeavyItemAdapter();
            recyclerView.setAdapter(adapter);

            // Runs only after the adapter is attached, because buildItems always ends by calling
            // adapter.setItems.
            refreshAll();
        }catch (Exception e){}

        return contentView;
    }


}
