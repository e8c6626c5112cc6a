// Stand-in for the Mobile Ads SDK's mediation config parcel of an ad request (keywords only).
package app.ads.binder;

import android.os.Parcel;

import app.parcel.ParcelableBase;
import app.safeparcel.ParcelHelper;

public final class MediationConfig extends ParcelableBase {
    public final String keywords;

    public MediationConfig(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeString(parcel, 1, keywords);
    }
}
