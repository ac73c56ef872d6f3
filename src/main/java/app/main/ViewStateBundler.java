/*
 * Copies the saved state of a view and its children into a Bundle, storing each view's Parcelable
 * state under its numeric id turned into text.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public class ViewStateBundler {

    public static Bundle saveHierarchyToBundle(View view) {
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> container = new SparseArray<>();
        view.saveHierarchyState(container);

        for (int i = 0, size = container.size(); i < size; i++) {
            int id = container.keyAt(i);
            Parcelable state = container.get(id);
            // The key is the decimal id as text, so id 42 is stored under "42", and a reader must
            // build its keys the same way.
            bundle.putParcelable("" + id, state);
        }
        return bundle;
    }
}
