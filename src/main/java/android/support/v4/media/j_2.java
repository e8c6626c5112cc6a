package android.support.v4.media;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.binder.AdRequestParcel;
import app.ads.binder.ParcelableInt;

/**
 * Parcelable.Creator for the ads binder's safe-parcel objects, by kind: 21 ParcelableInt (field
 * 2), 27 AdRequestParcel (fields 1 to 26; the mediation and publisher parts, which have no reader
 * here, are skipped). Each field has a header int (size << 16 | id; size 0xFFFF means the size
 * follows as an int); unknown fields are skipped by size.
 */
public final class j_2 implements Parcelable.Creator {

    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = objectEnd(parcel);
        if (kind == 21) {
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int size = size(parcel, header);
                if ((header & 0xFFFF) == 2) {
                    value = parcel.readInt();
                } else {
                    parcel.setDataPosition(parcel.dataPosition() + size);
                }
            }
            return new ParcelableInt(value);
        }
        Object[] f = new Object[27];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = size(parcel, header);
            int start = parcel.dataPosition();
            int id = header & 0xFFFF;
            switch (id) {
                case 2: case 26:
                    f[id] = parcel.readLong();
                    break;
                case 1: case 4: case 6: case 7: case 8: case 18: case 20: case 23: case 25:
                    f[id] = parcel.readInt();
                    break;
                case 3: case 13: case 14:
                    f[id] = parcel.readBundle(getClass().getClassLoader());
                    break;
                case 5: case 15: case 22:
                    f[id] = parcel.createStringArrayList();
                    break;
                case 9: case 12: case 16: case 17: case 21: case 24:
                    f[id] = parcel.readString();
                    break;
                case 11:
                    f[id] = Location.CREATOR.createFromParcel(parcel);
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + size);
        }
        return new AdRequestParcel(i(f[1]), l(f[2]), (Bundle) f[3], i(f[4]), (java.util.List) f[5], i(f[6]) != 0,
                i(f[7]), i(f[8]) != 0, (String) f[9], null, (Location) f[11], (String) f[12], (Bundle) f[13],
                (Bundle) f[14], (java.util.List) f[15], (String) f[16], (String) f[17], i(f[18]) != 0, null,
                i(f[20]), (String) f[21], (java.util.List) f[22], i(f[23]), (String) f[24], i(f[25]), l(f[26]));
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 21 ? new ParcelableInt[size] : new AdRequestParcel[size];
    }

    /** Reads the object header and returns the position where the object ends. */
    private static int objectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    private static int size(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    private static int i(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static long l(Object value) {
        return value == null ? 0L : (Long) value;
    }
}
