package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the main screen's tabs in one container, each fragment under its tab's name.
 */
public class SummaryEvents {

    /**
     * This is the Bundle key under which saveState keeps the shown fragment's tag.
     */
    private static final String KEY_SHOWN = "SummaryEvents.shown";

    /**
     * A tab's fragment, told of the events in its rows.
     */
    public interface RowListener {
        void onRowClick(RowClickEvent event);

        void onItemEvent(ItemEvent event);

        View getContentView(Bundle state);
    }

    public static class RowClickEvent {
    }

    public static class ItemEvent {
    }

    private final FragmentManager fragmentManager;
    private final int containerId;

    public SummaryEvents(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Puts the fragment in the container in place of the one shown there.
     */
    public void showFragment(Fragment fragment, String tag) {
        // commitNow applies the replace at once, so isShown sees it immediately. It throws if
        // called after the activity's state is saved, and these replaces never enter the back
        // stack.
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow();
    }

    public boolean isShown(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment that is found but detached or removed does not count as shown.
        return fragment != null && fragment.isAdded();
    }

    /**
     * Keeps the name of the tab shown.
     */
    public void saveState(Bundle outState) {
        Fragment shown = fragmentManager.findFragmentById(containerId);
        if (shown != null) {
            // A fragment shown without a tag stores null under the key.
            outState.putString(KEY_SHOWN, shown.getTag());
        }
    }

    /**
     * Pops the fragment back stack; false when there was nothing to pop.
     */
    public boolean handleBack() {
        // The replaces from showFragment are not on the back stack, so they are not undone here.
        return fragmentManager.popBackStackImmediate();
    }
}
