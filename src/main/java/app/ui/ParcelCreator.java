/*
 * Recreates BundleParcelable objects from a Parcel for Android's Parcelable mechanism; the
 * one-argument overload delegates with a null class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator of BundleParcelable (kind 5). */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BundleParcelable(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of nulls of the requested length, typed as BundleParcelable.
        return new BundleParcelable[size];
    }
}
