/*
 * Turns incoming binder transactions for the IAdLoader descriptor into calls on the AdLoader
 * methods, which concrete subclasses supply. Each call reads its arguments from the request parcel
 * in a fixed order and runs the method. It then writes a no-exception marker, followed by any
 * result, to the reply parcel.
 */
package app.ads.binder;

import android.os.Parcel;

import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.td;

public abstract class AdLoaderStub extends sd implements AdLoader {

    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean T4(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) td.a(parcel, AdRequestParcel.CREATOR);
            td.b(parcel);
            loadAd(adRequestParcel);
            parcel2.writeNoException();
        } else if (i == 2) {
            String adapterClassName = getAdapterClassName();
            parcel2.writeNoException();
            parcel2.writeString(adapterClassName);
        } else if (i == 3) {
            boolean isReady = isReady();
            parcel2.writeNoException();
            ClassLoader classLoader = td.a;
            parcel2.writeInt(isReady ? 1 : 0);
        } else if (i == 4) {
            String responseString = getResponseString();
            parcel2.writeNoException();
            parcel2.writeString(responseString);
        } else if (i != 5) {
            return false;
        } else {
            AdRequestParcel adRequestParcel = (AdRequestParcel) td.a(parcel, AdRequestParcel.CREATOR);
            int readInt = parcel.readInt();
            td.b(parcel);
            loadAdWithRetry(adRequestParcel, readInt);
            parcel2.writeNoException();
        }
        return true;
    }
}
