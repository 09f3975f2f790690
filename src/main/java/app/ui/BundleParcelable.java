/*
 * Wraps a Bundle so it can travel through a Parcel: the constructor reads it and applies the given
 * class loader, and writeToParcel writes the same Bundle back.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(5);
    public final Bundle bundle;

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        // The class loader is set only when both it and the Bundle read are non-null, so a null
        // Bundle from readBundle stays null.
        if (classLoader != null) {
            Bundle bundle = this.bundle;
            if (bundle != null) {
                bundle.setClassLoader(classLoader);
            }
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(this.bundle);
    }
}
