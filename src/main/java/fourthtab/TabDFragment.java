/*
 * Builds the support tab. It inflates a list layout and gives its RecyclerView a vertical layout
 * manager and a CarInfoAdapter. It then fills the adapter with two caption/value rows, the phone
 * number and the SMS number, read from the stored preferences.
 */
package fourthtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bazargah.app.mes.R;
import com.talrilor.ticket.Main.MainActivity;

import app.carinfo.CarInfoAdapter;
import app.heavy.HeavyInfoItem;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the support phone and SMS numbers that the splash screen stored.
 */
public class TabDFragment extends Fragment {

    public static TabDFragment newInstance() {
        TabDFragment fragment = new TabDFragment();
        // The arguments are an empty bundle, and the view reads nothing from them.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_main_user_content, container, false);
        // The host must be MainActivity, since resourceText is called on it; any other host fails
        // this cast.
        MainActivity activity = (MainActivity) getActivity();

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, rows appear without RecyclerView's default add and change
        // animations.
        recyclerView.setItemAnimator(null);
        CarInfoAdapter adapter = new CarInfoAdapter();
        recyclerView.setAdapter(adapter);

        List<HeavyInfoItem> list = new ArrayList<>();
        // The icon is empty because HeavyInfoItem does not keep it.
        list.add(new HeavyInfoItem("", activity.resourceText(R.string.string_support_caption_phone),
                BaseActivity.prefs.getStoredString(activity, "keyMesPhone-v2")));
        list.add(new HeavyInfoItem("", activity.resourceText(R.string.string_support_caption_sms),
                BaseActivity.prefs.getStoredString(activity, "keyMesSms-v2")));
        adapter.setItems(list);
        return rootView;
    }
}
