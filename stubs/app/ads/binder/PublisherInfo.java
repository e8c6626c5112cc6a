// Stand-in for the Mobile Ads SDK's publisher info parcel of an ad request (the publisher id).
package app.ads.binder;

import android.os.Parcel;

import app.parcel.ParcelableBase;
import app.safeparcel.ParcelHelper;

public final class PublisherInfo extends ParcelableBase {
    public final String publisherId;

    public PublisherInfo(String publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeString(parcel, 1, publisherId);
    }
}
