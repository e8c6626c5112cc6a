// Stand-in for Google Play services' SafeParcelWriter: an object header with its length written at the end.
package parcels;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes the header of an object with the given id and returns the position of its length. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
