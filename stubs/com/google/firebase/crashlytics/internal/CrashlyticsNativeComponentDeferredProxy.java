// Stand-in for Crashlytics' deferred native component proxy: keeps the provider once it is available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<Provider> component = new AtomicReference<>();

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.component.set(provider);
    }
}
