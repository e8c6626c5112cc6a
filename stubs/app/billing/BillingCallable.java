// Stand-in for Play Billing's service tasks, by kind: 0 consume, 1 product details, 2 purchases, 4 buy intent,
// 5 acknowledge. Answers go to the listener on the main thread.
package app.billing;

import android.os.Bundle;

import app.listeners.CallbackAdapter;
import app.purchases.ConsumeParams;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.t0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BillingCallable implements Callable<Object> {
    private final BillingClientImpl impl;
    private final Object first;
    private final Object second;
    private final int kind;

    public BillingCallable(BillingClientImpl impl, Object first, Object second, int kind) {
        this.impl = impl;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() {
        String pkg = impl.appContext.getPackageName();
        switch (kind) {
            case 0: {
                ConsumeResponseListener listener = (ConsumeResponseListener) second;
                String token = ((ConsumeParams) first).purchaseToken;
                try {
                    BillingResult result = result(impl.service.consumePurchase(token));
                    post(() -> listener.onConsumeResponse(result));
                } catch (Exception e) {
                    impl.handleConsumeError(listener, token, BillingResponseCode.SERVICE_DISCONNECTED, 29,
                            "Error consuming purchase!", e);
                }
                return null;
            }
            case 1: {
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) second;
                List<Sku> products = ((QueryParams) first).productList;
                List<String> ids = new ArrayList<>();
                for (Sku sku : products) ids.add(sku.productId);
                List<ProductDetails> details = new ArrayList<>();
                BillingResult result;
                try {
                    // Sends every id in one request, typed by the first product; Play Billing
                    // splits the product list into batches of twenty.
                    Bundle answer = impl.service.getSkuDetails(pkg, products.get(0).productType, ids);
                    result = BillingResponseCode.create(o1_2.a(answer, "BillingClient"), o1_2.d(answer, "BillingClient"));
                    if (result.responseCode == 0) {
                        for (String json : answer.getStringArrayList("DETAILS_LIST")) details.add(new ProductDetails(json));
                    }
                } catch (Exception e) {
                    PurchasesResult error = impl.buildPurchasesErrorResult(BillingResponseCode.SERVICE_DISCONNECTED, 43,
                            "Error trying to decode SkuDetails.", e);
                    result = BillingResponseCode.create(error.responseCode, error.debugMessage);
                }
                BillingResult answerResult = result;
                post(() -> listener.onProductDetailsResult(answerResult, details));
                return null;
            }
            case 2: {
                PurchaseResponseListener listener = (PurchaseResponseListener) second;
                try {
                    // Reads a single page of purchases; Play Billing keeps requesting pages while
                    // the answer carries a continuation token.
                    Bundle answer = impl.service.getPurchases((String) first);
                    BillingResult result = BillingResponseCode.create(o1_2.a(answer, "BillingClient"), o1_2.d(answer, "BillingClient"));
                    List<Purchase> purchases = PurchasesReceiver.fromBundle(answer);
                    post(() -> listener.onQueryPurchasesResponse(result, purchases == null ? t0_2.J : purchases));
                } catch (Exception e) {
                    impl.buildQueryPurchasesErrorResult(BillingResponseCode.SERVICE_DISCONNECTED, 52,
                            "Got exception trying to get purchasesm try to reconnect", e);
                    post(() -> listener.onQueryPurchasesResponse(BillingResponseCode.SERVICE_DISCONNECTED, t0_2.J));
                }
                return null;
            }
            case 4:
                return impl.service.getBuyIntent(pkg, (String) first, (String) second);
            default: {
                CallbackAdapter listener = (CallbackAdapter) first;
                try {
                    BillingResult result = result(impl.service.acknowledgePurchase(((ConsumeParams) second).purchaseToken));
                    post(() -> listener.onResult(result));
                } catch (Exception e) {
                    impl.handleAcknowledgeError(listener, BillingResponseCode.SERVICE_DISCONNECTED, 28, e);
                }
                return null;
            }
        }
    }

    private static BillingResult result(int code) {
        return code == 0 ? BillingResponseCode.OK : BillingResponseCode.create(code, "Item is not owned by the user.");
    }

    private void post(Runnable runnable) {
        impl.mainThreadHandler.post(runnable);
    }
}
