/*
 * Saves a checked flag after the superclass state, writing it as an int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SwitchSavedState> CREATOR = new StateCreator(3);
    public boolean checked;

    public SwitchSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Only 1 reads as checked; 0 or any other stored int gives false.
        this.checked = parcel.readInt() == 1;
    }

    @Override // AbstractSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // true writes 1 and false writes 0, matching the read above.
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SwitchSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
