/*
 * Declares the settings operations that MobileAdsSettingManagerStub dispatches binder calls to.
 * These cover volume and mute state, app and plugin strings, initialization, unloading ads,
 * adapter statuses and listener registration.
 */
package app.ads.binder;

import android.os.IInterface;

import app.dynamic.WrappedObject;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.wo;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {

    void setProcessName(String processName);

    void setMuted(boolean muted);

    void setAppVersion(String appVersion);

    void openDebugMenu(WrappedObject wrapper, String value);

    void setAdInspectorClosedListener(AdInspectorClosedListener listener);

    float getAppVolume();

    void setAppMuted(boolean muted);

    String getVersionString();

    List getAdapterStatuses();

    void setAdRequestConfiguration(SearchTextWatcher configuration);

    /**
     * The stub reads the package-name string before the wrapper binder for this call, even though
     * the wrapper comes first here.
     */
    void setAppContext(WrappedObject wrapper, String packageName);

    void initialize();

    boolean isAppMuted();

    void initializeWithCallback(fn callback);

    void setOnAdEventListener(wo listener);

    void setAppVolume(float volume);

    void unloadAds();

    void setPluginName(String pluginName);
}
