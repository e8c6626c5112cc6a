// Stand-in for a Google Play services request parcel: a bundle of request values.
package app.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ApiRequest implements Parcelable {
    public final Bundle values;

    public ApiRequest(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
