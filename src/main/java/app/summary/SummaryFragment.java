/*
 * Fragment that lists four summary totals taken from the hosting MainActivity's response.
 * onCreateView inflates the layout, stores the activity, sets up the RecyclerView with a fresh
 * SummaryAdapter and then calls loadSummary. loadSummary needs both the activity and the adapter
 * assigned first. The row listener methods fetch the activity but do nothing else.
 */
package app.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.Main.MainActivity;

import app.main.SummaryEvents;
import app.heavy.HeavyInfoItem;

import java.util.ArrayList;
import java.util.List;

public class SummaryFragment extends Fragment implements SummaryEvents.RowListener {

    private MainActivity activity;
    private View rootView;

    private RecyclerView recyclerView;
    private SummaryAdapter adapter;

    /**
     * The arguments Bundle is empty; the fragment reads everything from the host activity instead.
     */
    public static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds four rows in a fixed order: kilometers, hours, hours of soil and hourly deduction.
     * Each has an empty first field, a localized title and the matching sum. If the activity, its
     * response or the adapter is null, the exception is caught and the list keeps what it had.
     */
    public void loadSummary() {
        try {
            List<HeavyInfoItem> items = new ArrayList<>();
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalKilometers), activity.getResponse().getSumTotalKilometers()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalHours), activity.getResponse().getSumTotalHours()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_TotalHourOfSoil), activity.getResponse().getSumFinalHourOfSoil()));
            items.add(new HeavyInfoItem("", activity.resourceText(R.string.string_heavy_HourlyDeduction), activity.getResponse().getSumHourlyDeduction()));
            adapter.setItems(items);

        } catch (Exception e) {
        }
    }


    @Override
    public void onRowClick(SummaryEvents.RowClickEvent event) {
        getActivity();
    }

    @Override
    public void onItemEvent(SummaryEvents.ItemEvent event) {
        getActivity();
    }

    /**
     * Returns null until onCreateView has run.
     */
    @Override
    public View getContentView(Bundle savedState) {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated outside the try, so the view is returned even if the list setup that follows
        // throws.
        rootView = inflater.inflate(R.layout.layout_main_summery_content, container, false);

        try {
            // set main activity instance.
            activity = (MainActivity) getActivity();

            // Init the list
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
            // With no item animator, replacing the items in setItems redraws the rows at once
            // without change animations.
            recyclerView.setItemAnimator(null);
            adapter = new SummaryAdapter();
            recyclerView.setAdapter(adapter);

            // Load all summary items
            loadSummary();

        } catch (Exception ex) {
        }
        return rootView;
    }
}
