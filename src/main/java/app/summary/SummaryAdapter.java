/*
 * RecyclerView adapter that shows one title and value row for each HeavyInfoItem.
 * onCreateViewHolder inflates a row and caches its views in the holder. onBindViewHolder fills
 * those views and shades every other row by toggling a background view. setItems swaps in a whole
 * new list and tells the view to redraw.
 */
package app.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import app.heavy.HeavyInfoItem;
import com.talrilor.ticket.View.TextViewFontIcon;
import com.talrilor.ticket.View.TextViewSpecial;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;

import java.util.ArrayList;
import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {

    /**
     * Starts as an empty list, so the count is zero before setItems is first called.
     */
    private List<HeavyInfoItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder viewHolder, final int position) {
        try {
            final HeavyInfoItem item = items.get(position);

            // Even positions hide the background and odd ones show it: rows 0 and 2 are plain,
            // while rows 1 and 3 are shaded.
            if (position % 2 == 0)
                viewHolder.backRow.setVisibility(View.GONE);
            else
                viewHolder.backRow.setVisibility(View.VISIBLE);


            // Keeps the position this holder was last bound to, since holders are reused for
            // different rows as the list scrolls.
            viewHolder.position = position;

            viewHolder.titleView.setText(item.getTitle());
            viewHolder.valueView.setText(item.getValue());

        } catch (Exception ex) {
        }
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_summery_item, parent, false);
        return new SummaryViewHolder(v);
    }

    /**
     * Replaces the items shown by the adapter.
     */
    public void setItems(List<HeavyInfoItem> items) {
        // The old list is let go, not cleared, and then the caller's list is kept by reference,
        // so later changes to that list show up here after the next notify.
        this.items = new ArrayList<>();
        // This first notify reports zero items before the new list is assigned, so nothing from
        // the old list stays bound.
        notifyDataSetChanged();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * View holder for a summary row.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public int position;

        public View backRow;
        public TextViewSpecial titleView;
        public TextViewSpecialPersianNumber valueView;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            backRow = itemView.findViewById(R.id.back_row);
            TextViewFontIcon icon = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            valueView = itemView.findViewById(R.id.value);
        }
    }
}
