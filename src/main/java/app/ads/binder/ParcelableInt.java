/*
 * Wraps one int so it can travel as a Parcelable in ParcelHelper's field format.
 */
package app.ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.safeparcel.ParcelHelper;

public final class ParcelableInt extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableInt> CREATOR = new android.support.v4.media.j_2(21);

    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObject(parcel, 20293);
        // The value is written as field 2 with a 4-byte header, and no field 1 is written.
        ParcelHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        ParcelHelper.finishObject(parcel, start);
    }
}
