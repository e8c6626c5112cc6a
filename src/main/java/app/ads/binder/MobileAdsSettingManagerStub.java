/*
 * Maps binder transactions for the IMobileAdsSettingManager descriptor onto the
 * MobileAdsSettingManager methods that subclasses implement. Arguments are read from the request
 * parcel in the order the caller wrote them, and then the target method runs. The reply gets a
 * no-exception marker before any return value. A callback binder that lives in this process is
 * used directly, and any other binder is wrapped.
 */
package app.ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.dynamic.WrappedObject;
import app.dynamic.WrappedObjectStub;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wo;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends sd implements MobileAdsSettingManager {

    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean T4(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                unloadAds();
                parcel2.writeNoException();
                break;
            case 2:
                // The volume arrives as a raw float with no range check here, and any value is
                // passed to setAppVolume.
                float readFloat = parcel.readFloat();
                td.b(parcel);
                setAppVolume(readFloat);
                parcel2.writeNoException();
                break;
            case 3:
                String readString = parcel.readString();
                td.b(parcel);
                setPluginName(readString);
                parcel2.writeNoException();
                break;
            case 4:
                ClassLoader classLoader = td.a;
                // Booleans travel as ints, so any non-zero value reads as true and 2 is treated
                // like 1.
                boolean z = parcel.readInt() != 0;
                td.b(parcel);
                setMuted(z);
                parcel2.writeNoException();
                break;
            case 5:
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                td.b(parcel);
                openDebugMenu(wrapper, readString2);
                parcel2.writeNoException();
                break;
            case 6:
                // For code 6 the string comes before the binder in the parcel, which is the
                // reverse of code 5. Swapping these reads would misparse the request.
                String readString3 = parcel.readString();
                WrappedObject wrapper2 = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                td.b(parcel);
                setAppContext(wrapper2, readString3);
                parcel2.writeNoException();
                break;
            case 7:
                // Getters write the no-exception marker first, so the result follows it in the
                // reply.
                float appVolume = getAppVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(appVolume);
                break;
            case 8:
                boolean isAppMuted = isAppMuted();
                parcel2.writeNoException();
                ClassLoader classLoader2 = td.a;
                parcel2.writeInt(isAppMuted ? 1 : 0);
                break;
            case 9:
                String versionString = getVersionString();
                parcel2.writeNoException();
                parcel2.writeString(versionString);
                break;
            case 10:
                String readString4 = parcel.readString();
                td.b(parcel);
                setAppVersion(readString4);
                parcel2.writeNoException();
                break;
            case 11:
                wo listener = vo.U4(parcel.readStrongBinder());
                td.b(parcel);
                setOnAdEventListener(listener);
                parcel2.writeNoException();
                break;
            case 12:
                // A null binder leaves the callback null, and it is passed on as null.
                fn fnVar = null;
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // If the binder lives in this process, its own fn implementation is used
                    // directly. Otherwise a dn is built around the raw binder with the same
                    // descriptor.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (queryLocalInterface instanceof fn) {
                        fnVar = (fn) queryLocalInterface;
                    } else {
                        fnVar = new dn(readStrongBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                    }
                }
                td.b(parcel);
                initializeWithCallback(fnVar);
                parcel2.writeNoException();
                break;
            case 13:
                List adapterStatuses = getAdapterStatuses();
                parcel2.writeNoException();
                // The status list is written as a typed list, with each element flattening itself
                // into the reply.
                parcel2.writeTypedList(adapterStatuses);
                break;
            case 14:
                SearchTextWatcher searchTextWatcher = (SearchTextWatcher) td.a(parcel, SearchTextWatcher.CREATOR);
                td.b(parcel);
                setAdRequestConfiguration(searchTextWatcher);
                parcel2.writeNoException();
                break;
            case 15:
                initialize();
                parcel2.writeNoException();
                break;
            case 16:
                // Uses the same resolution as code 12: null stays null, an in-process listener is
                // cast, and a remote one is wrapped in AdInspectorClosedListenerStub.
                AdInspectorClosedListener adInspectorClosedListener = null;
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface2 instanceof AdInspectorClosedListener) {
                        adInspectorClosedListener = (AdInspectorClosedListener) queryLocalInterface2;
                    } else {
                        adInspectorClosedListener = new AdInspectorClosedListenerStub(readStrongBinder2, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                    }
                }
                td.b(parcel);
                setAdInspectorClosedListener(adInspectorClosedListener);
                parcel2.writeNoException();
                break;
            case 17:
                ClassLoader classLoader3 = td.a;
                // Code 17 decodes its flag the same way as code 4 but passes it to setAppMuted
                // rather than setMuted.
                boolean z2 = parcel.readInt() != 0;
                td.b(parcel);
                setAppMuted(z2);
                parcel2.writeNoException();
                break;
            case 18:
                String readString5 = parcel.readString();
                td.b(parcel);
                setProcessName(readString5);
                parcel2.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
