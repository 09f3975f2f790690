/*
 * Recreates saved view states from a parcel, choosing the class by kind: 3 builds
 * SwitchSavedState, and any other value builds SearchViewSavedState.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator of the saved states; the kind picks the class (3 SwitchSavedState, 8 SearchViewSavedState). */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return kind == 3 ? new SwitchSavedState(parcel, classLoader) : new SearchViewSavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a loader, reading goes through the two-argument form with a null class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays follow the same choice, so kind 3 with size 4 gives a SwitchSavedState[4].
        return kind == 3 ? new SwitchSavedState[size] : new SearchViewSavedState[size];
    }
}
