// Stand-in for Play Billing's service connection: on connect it reads what the billing service supports and reports
// the setup result.
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.c_2;

public final class AdLoadCallback implements ServiceConnection {
    private final BillingClientImpl impl;
    private final BillingClientStateListener listener;

    public AdLoadCallback(BillingClientImpl impl, BillingClientStateListener listener) {
        this.impl = impl;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Runs every support check synchronously on the connection callback thread; Play Billing
        // runs them on a background executor with a timeout.
        c_2 service = c_2.a(binder);
        String pkg = impl.appContext.getPackageName();
        if (service.isBillingSupported(3, pkg, "inapp") != 0) {
            impl.setClientState(0);
            listener.onBillingSetupFinished(BillingResponseCode.BILLING_UNAVAILABLE);
            return;
        }
        impl.service = service;
        impl.subscriptionsSupported = service.isBillingSupported(3, pkg, "subs") == 0;
        impl.isUpgradeDowngradeSupported = service.isBillingSupported(5, pkg, "subs") == 0;
        impl.extraParamsSupported = service.isBillingSupported(6, pkg, "subs") == 0;
        impl.multiItemSupported = service.isBillingSupported(8, pkg, "subs") == 0;
        impl.pendingPurchasesSupported = service.isBillingSupported(9, pkg, "subs") == 0;
        impl.offerIdTokenSupported = service.isBillingSupported(12, pkg, "subs") == 0;
        impl.packageNameSupported = service.isBillingSupported(15, pkg, "subs") == 0;
        impl.productDetailsSupported = service.isBillingSupported(17, pkg, "subs") == 0;
        impl.pendingSubscriptionsSupported = service.isBillingSupported(21, pkg, "subs") == 0;
        impl.setClientState(2);
        listener.onBillingSetupFinished(BillingResponseCode.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        impl.service = null;
        impl.setClientState(0);
        listener.onBillingServiceDisconnected();
    }
}
