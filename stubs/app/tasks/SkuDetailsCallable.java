// Stand-in for Play Billing's SKU details query task: asks the billing service and posts the answer to the main thread.
package app.tasks;

import android.os.Bundle;

import app.billing.BillingClientImpl;
import app.billing.BillingResponseCode;
import app.billing.BillingResult;
import app.skus.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.o1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsCallable implements Callable<Object> {
    private final BillingClientImpl impl;
    private final String skuType;
    private final List skuList;
    private final SkuDetailsCallback listener;

    public SkuDetailsCallable(BillingClientImpl impl, String skuType, List skuList, SkuDetailsCallback listener) {
        this.impl = impl;
        this.skuType = skuType;
        this.skuList = skuList;
        this.listener = listener;
    }

    @Override
    public Object call() {
        BillingResult result;
        List<SkuDetails> details = null;
        try {
            // The whole SKU list goes in one request, where Play Billing splits it into batches of
            // 20 SKUs.
            Bundle answer = impl.service.getSkuDetails(impl.appContext.getPackageName(), skuType, skuList);
            int code = o1_2.a(answer, "BillingClient");
            result = BillingResponseCode.create(code, o1_2.d(answer, "BillingClient"));
            if (code == 0) {
                details = new ArrayList<>();
                for (String json : answer.getStringArrayList("DETAILS_LIST")) details.add(new SkuDetails(json));
            }
        } catch (Exception e) {
            o1_2.g("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
            result = BillingResponseCode.SERVICE_DISCONNECTED;
            details = null;
        }
        BillingResult finalResult = result;
        List<SkuDetails> finalDetails = details;
        impl.mainThreadHandler.post(() -> listener.onSkuDetailsResult(finalResult, finalDetails));
        return null;
    }
}
