/*
 * Renders HeavyFragment's title/value rows, inflating one layout_main_heavy_item per
 * HeavyInfoItem. setItems swaps in the list to display, and onBindViewHolder fills each holder's
 * title and HTML-parsed value and shows a background strip on alternate rows.
 */
package app.heavy;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.View.TextViewFontIcon;
import com.talrilor.ticket.View.TextViewSpecialPersianNumber;

import java.util.ArrayList;
import java.util.List;

public class HeavyItemAdapter extends RecyclerView.Adapter<HeavyItemAdapter.HeavyItemHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first setItems call.
     */
    private List<HeavyInfoItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HeavyItemHolder holder, int position) {
        try {
            HeavyInfoItem item = items.get(position);

            // only odd rows show the striped background
            if (position % 2 == 0) {
                holder.backRow.setVisibility(View.GONE);
            } else {
                holder.backRow.setVisibility(View.VISIBLE);
            }
            // Records the adapter position the holder was last bound to.
            holder.position = position;

            holder.title.setText(item.getTitle());
            // Parsing as HTML turns the span-wrapped strings from buildItems into plain styled
            // text, so the tags do not show on screen.
            holder.value.setText(Html.fromHtml(item.getValue()));

        } catch (Exception e) {
        }
    }

    @Override
    public HeavyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_heavy_item, parent, false);
        return new HeavyItemHolder(itemView);
    }

    public void setItems(List<HeavyInfoItem> items) {
        // The adapter first publishes an empty list, then stores the caller's list by reference
        // and notifies again, so any later change the caller makes to that list shows up here.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
        this.items = items;
        notifyDataSetChanged();
    }

    public class HeavyItemHolder extends RecyclerView.ViewHolder {
        public View backRow;
        public TextViewSpecialPersianNumber title;
        public TextViewSpecialPersianNumber value;
        public int position;

        public HeavyItemHolder(View itemView) {
            super(itemView);
            backRow = itemView.findViewById(R.id.back_row);
            TextViewFontIcon icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
