/*
 * Parcelable state that adds an iconified flag after the superclass state; the parcel constructor
 * reads it back as a Boolean value in the same order writeToParcel writes it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new StateCreator(8);
    public boolean iconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.iconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.iconified + "}";
    }

    @Override // AbstractSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeValue(Boolean.valueOf(this.iconified));
    }

    /**
     * Leaves iconified false until the caller sets it before the state is written.
     */
    public SearchViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
