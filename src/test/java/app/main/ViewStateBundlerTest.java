/*
 * Saves a view hierarchy into a Bundle and checks that each entry is keyed by the view id written
 * as a decimal string. It then restores that entry into a fresh view with the same id and checks
 * that the text comes back.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewStateBundlerTest {

    @Test
    public void statesAreKeyedByViewId() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        // The root layout has no id, so the field with id 42 is the only entry and is stored under
        // the key "42".
        field.setId(42);
        field.setText("kept");
        root.addView(field);

        Bundle bundle = ViewStateBundler.saveHierarchyToBundle(root);
        assertEquals(1, bundle.size());
        assertNotNull(bundle.getParcelable("42"));

        EditText restored = new EditText(activity);
        restored.setId(42);
        // restoreHierarchyState reads a SparseArray keyed by int id, so the string key is turned
        // back into 42 by hand.
        android.util.SparseArray<android.os.Parcelable> container = new android.util.SparseArray<>();
        container.put(42, bundle.getParcelable("42"));
        restored.restoreHierarchyState(container);
        assertEquals("kept", restored.getText().toString());
    }
}
