/*
 * Shows a list of title and value pairs as RecyclerView rows, hiding a background view on even
 * rows so that only odd rows show it. Callers hand over a list through setItems, and the adapter
 * then holds that list by reference. Binding copies each item's title and value into text views
 * that are looked up once per inflated row.
 */
package app.carinfo;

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

public class CarInfoAdapter extends RecyclerView.Adapter<CarInfoAdapter.CarInfoViewHolder> {

    /**
     * The list starts empty, so the adapter reports zero rows before setItems is called. It must
     * never be null, because getItemCount calls size on it.
     */
    private List<HeavyInfoItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CarInfoViewHolder holder, int position) {

        // Any failure while binding is swallowed, which leaves the row showing whatever the
        // recycled holder last displayed.
        try{

            final HeavyInfoItem item = items.get(position);

            // the row background is shown on every other row only
            if (position % 2 == 0){
                holder.backRow.setVisibility(View.GONE);
            }else{
                holder.backRow.setVisibility(View.VISIBLE);
            }
            holder.position = position;
            holder.title.setText(item.getTitle());
            holder.value.setText(item.getValue());


        }catch(Exception e){
        }
    }

    @Override
    public CarInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_user_item, parent, false);

        return new CarInfoViewHolder(rowView);
    }

    public void setItems(List<HeavyInfoItem> list) {
        // The previously passed list is let go, not cleared, so a caller passing it again keeps it.
        items = new ArrayList<>();
        notifyDataSetChanged();
        // The given list is kept without copying, so later edits by the caller appear only after
        // another notify call.
        items = list;
        notifyDataSetChanged();
    }

    public class CarInfoViewHolder extends RecyclerView.ViewHolder {
        public TextViewSpecial title;
        public TextViewSpecialPersianNumber value;
        public int position;
        public View backRow;

        public CarInfoViewHolder(View root) {
            super(root);
            backRow = root.findViewById(R.id.back_row);
            TextViewFontIcon icon = root.findViewById(R.id.icon);

            title = root.findViewById(R.id.title);
            value = root.findViewById(R.id.value);

        }
    }
}
