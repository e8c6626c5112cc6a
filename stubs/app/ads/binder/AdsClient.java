// Stand-in for the Mobile Ads SDK's client singleton: its flags keep their defaults.
package app.ads.binder;

import com.google.android.gms.internal.ads.di;

import java.util.HashMap;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final HashMap<Object, Object> flags = new HashMap<>() {
        @Override
        public Object get(Object flag) {
            return containsKey(flag) ? super.get(flag) : ((di) flag).a;
        }
    };
}
