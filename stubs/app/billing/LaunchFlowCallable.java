// Stand-in for Play Billing's task that asks the billing service for a buy intent with extra params.
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LaunchFlowCallable implements Callable<Bundle> {
    private final BillingClientImpl impl;
    private final String productId;
    private final String productType;

    public LaunchFlowCallable(BillingClientImpl impl, int apiVersion, String productId, String productType,
            BillingFlowParams params, Bundle extraParams) {
        this.impl = impl;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return impl.service.getBuyIntent(impl.appContext.getPackageName(), productId, productType);
    }
}
