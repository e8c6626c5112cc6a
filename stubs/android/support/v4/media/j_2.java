// Stand-in for R8-merged Mobile Ads SDK parcel creators, by kind: 21 ParcelableInt, 27 AdRequestParcel.
package android.support.v4.media;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.binder.AdRequestParcel;
import app.ads.binder.MediationConfig;
import app.ads.binder.PublisherInfo;
import app.ads.binder.ParcelableInt;
import app.safeparcel.ParcelHelper;

public final class j_2 implements Parcelable.Creator {
    /** AdRequestParcel's field types by id (1-26): I int, L long, B bundle, S string, T string list, Z boolean, P parcelable. */
    private static final String REQUEST_FIELDS = "?ILBITZIZSPPSBBTSSZPISTISIL";
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel)[1];
        Object[] v = new Object[27];
        while (parcel.dataPosition() < end) {
            int[] field = ParcelHelper.readHeader(parcel);
            int id = field[0];
            char type = kind == 21 ? (id == 2 ? 'I' : '?') : id < 27 ? REQUEST_FIELDS.charAt(id) : '?';
            if (type == 'I') v[id] = parcel.readInt();
            if (type == 'Z') v[id] = parcel.readInt() != 0;
            if (type == 'L') v[id] = parcel.readLong();
            if (type == 'B') v[id] = parcel.readBundle(getClass().getClassLoader());
            if (type == 'S') v[id] = parcel.readString();
            if (type == 'T') v[id] = parcel.createStringArrayList();
            if (id == 11) v[id] = Location.CREATOR.createFromParcel(parcel);
            if ((id == 10 || id == 19) && parcel.dataPosition() < field[1]) {
                ParcelHelper.readHeader(parcel);
                v[id] = parcel.readString();
            }
            parcel.setDataPosition(field[1]);
        }
        if (kind == 21) return new ParcelableInt(v[2] == null ? 0 : (Integer) v[2]);
        return new AdRequestParcel(i(v[1]), v[2] == null ? 0 : (Long) v[2], (Bundle) v[3], i(v[4]), (java.util.List) v[5],
                z(v[6]), i(v[7]), z(v[8]), (String) v[9], v[10] == null ? null : new MediationConfig((String) v[10]), (Location) v[11], (String) v[12], (Bundle) v[13],
                (Bundle) v[14], (java.util.List) v[15], (String) v[16], (String) v[17], z(v[18]), v[19] == null ? null : new PublisherInfo((String) v[19]), i(v[20]),
                (String) v[21], (java.util.List) v[22], i(v[23]), (String) v[24], i(v[25]), v[26] == null ? 0 : (Long) v[26]);
    }

    private static int i(Object v) {
        return v == null ? 0 : (Integer) v;
    }

    private static boolean z(Object v) {
        return v != null && (Boolean) v;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 21 ? new ParcelableInt[size] : new AdRequestParcel[size];
    }
}
