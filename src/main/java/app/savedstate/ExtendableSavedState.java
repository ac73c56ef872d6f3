/*
 * Saved state that carries a map of string keys to Bundles alongside the parent's super state.
 * writeToParcel writes the super state, then the entry count, then all keys as one string array,
 * then all Bundles as one typed array. The private constructor reads them back in that same order
 * and pairs them by index. Any change to one side's order must be mirrored on the other, or the
 * keys and values will no longer line up.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    /**
     * Keys name each saved section. The public constructor starts it empty, and callers fill it
     * before the state is written.
     */
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // The count comes first so that both arrays can be sized before they are read; key i
        // belongs to Bundle i.
        final int n = source.readInt();
        final String[] keys = new String[n];
        source.readStringArray(keys);
        final Bundle[] states = new Bundle[n];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        final int n = states.size();
        out.writeInt(n);

        // The map is split into two parallel arrays so that a key and its Bundle share the same
        // index when read back.
        final String[] keys = new String[n];
        final Bundle[] states = new Bundle[n];
        for (int i = 0; i < n; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

    /**
     * A ClassLoaderCreator, so the platform can pass a loader for the super state; without one,
     * the two-argument constructor is called with null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new ExtendableSavedState(source, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel) {
                    return new ExtendableSavedState(parcel, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
