// Stand-in for the Mobile Ads SDK's request configuration parcel (child-directed and under-age tags).
package app.ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.safeparcel.ParcelHelper;

public final class SearchTextWatcher extends ParcelableBase {
    public static final Parcelable.Creator<SearchTextWatcher> CREATOR = new Parcelable.Creator<>() {
        @Override
        public SearchTextWatcher createFromParcel(Parcel parcel) {
            int end = ParcelHelper.readHeader(parcel)[1];
            SearchTextWatcher config = new SearchTextWatcher(new y5.p_2());
            while (parcel.dataPosition() < end) {
                int[] field = ParcelHelper.readHeader(parcel);
                if (field[0] == 1) config.childDirected = parcel.readInt();
                if (field[0] == 2) config.underAge = parcel.readInt();
                parcel.setDataPosition(field[1]);
            }
            return config;
        }

        @Override
        public SearchTextWatcher[] newArray(int size) {
            return new SearchTextWatcher[size];
        }
    };
    public int childDirected;
    public int underAge;

    public SearchTextWatcher(y5.p_2 configuration) {
        childDirected = configuration.a;
        underAge = configuration.b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHelper.beginObject(parcel, 20293);
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(childDirected);
        ParcelHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(underAge);
        ParcelHelper.finishObject(parcel, start);
    }
}
