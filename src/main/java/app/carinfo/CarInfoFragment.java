/*
 * Shows car details (code, plate, type, owner and capacity) as a list of captioned rows.
 * onCreateView inflates the layout, sets up a RecyclerView with a CarInfoAdapter, and then calls
 * loadCarInfo. loadCarInfo reads the captions and values from the hosting MainActivity and hands
 * the rows to the adapter.
 */
package app.carinfo;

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

public class CarInfoFragment extends Fragment implements SummaryEvents.RowListener{

    private View rootView;
    private MainActivity activity;
    private CarInfoAdapter adapter;
    private RecyclerView recyclerView;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static CarInfoFragment newInstance() {
        CarInfoFragment f = new CarInfoFragment();

        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public View getContentView(Bundle state) {
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated outside the try block, so a view is still returned when the setup
        // below fails.
        rootView = inflater.inflate(R.layout.layout_main_user_content, container, false);
        try{
            // This cast fails into the catch below unless getActivity() returns a MainActivity.
            activity = (MainActivity)getActivity();


            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);

            adapter = new CarInfoAdapter();
            recyclerView.setAdapter(adapter);


            // This runs after the adapter is attached, because loadCarInfo passes its rows to it.
            loadCarInfo();

        }catch (Exception ex){}
        return rootView;
    }

    /**
     * Builds up to five rows in a fixed order. If a caption or value lookup throws, the rows added
     * so far are kept and the rest are skipped. The adapter must already exist, so this must not
     * run before onCreateView.
     */
    public void loadCarInfo(){

        List<HeavyInfoItem> list = new ArrayList<HeavyInfoItem>();
        try{

            list.add(new HeavyInfoItem("",activity.resourceText(R.string.string_user_caption_car_code), activity.getResponse().getCarID()));
            list.add(new HeavyInfoItem("",activity.resourceText(R.string.string_user_caption_car_plack), activity.getResponse().getPlaqueNo()));
            list.add(new HeavyInfoItem("",activity.resourceText(R.string.string_user_caption_car_type), activity.getResponse().getCarType()));
            list.add(new HeavyInfoItem("",activity.resourceText(R.string.string_user_caption_car_owner), activity.getResponse().getOwnerName()));
            list.add(new HeavyInfoItem("",activity.resourceText(R.string.string_user_caption_car_capacity), activity.getResponse().getCapacity()));



        }catch (Exception ex){

        }

        // This runs even when the list is partial or empty, and it replaces whatever rows were
        // shown before.
        adapter.setItems(list);
    }

    @Override
    public void onRowClick(SummaryEvents.RowClickEvent rowClickEvent) {
        getActivity();
    }

    @Override
    public void onItemEvent(SummaryEvents.ItemEvent itemEvent) {
        getActivity();
    }
}
