// R8-merged class, by kind: Play Billing runnables (a stand-in for the library part): 12-17 are the billing client's timeout and result posts.
// Other kinds of this merged class belong to the app's own code and are added by its owners:
// 22 keeps the Pro screen's subscription details (and shows its price) so that buying can start,
// 23 a failed purchase flow brings the Pro screen's buy button back, 24 downloads moreapps.json for the
// content loader (the results go to the helper's callback).
package android.support.v4.media;

import app.belvavik.CacheTarget;
import app.billing.BillingClientImpl;
import app.billing.BillingResponseCode;
import app.billing.BillingResult;
import app.billing.ProductDetails;
import app.billing.ProductDetailsResponseListener;
import app.billing.PurchaseResponseListener;
import app.data.JsonDataHelper;
import app.listeners.CallbackAdapter;
import app.listeners.MultiTaskCallback;
import app.listeners.ProVersionUiRunnable;
import app.skus.SkuDetailsCallback;

import com.example.dreamspeak.activities.ProVersionActivity;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.t0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Future;

public final class g_2 implements Runnable {
    public final Object G;
    public final Object H;
    public final int kind;

    public g_2(Object first, Object second, int kind) {
        this.G = first;
        this.H = second;
        this.kind = kind;
    }

    public g_2(Object owner, int kind, Object value) {
        this.G = owner;
        this.H = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingResult timeout = BillingResponseCode.SERVICE_TIMEOUT;
        switch (kind) {
            case 12:
                ((BillingClientImpl) G).logEvent(24, 8, timeout);
                ((SkuDetailsCallback) H).onSkuDetailsResult(timeout, null);
                return;
            case 13:
                ((BillingClientImpl) G).logEvent(24, 9, timeout);
                ((PurchaseResponseListener) H).onQueryPurchasesResponse(timeout, t0_2.J);
                return;
            case 14: {
                Future future = (Future) G;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    o1_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (H != null) ((Runnable) H).run();
                }
                return;
            }
            case 15:
                ((BillingClientImpl) G).logEvent(24, 7, timeout);
                ((ProductDetailsResponseListener) H).onProductDetailsResult(timeout, new ArrayList<>());
                return;
            case 16: {
                BillingClientImpl impl = (BillingClientImpl) G;
                if (impl.broadcastManager.listener != null) {
                    impl.broadcastManager.listener.onPurchasesUpdated((BillingResult) H, null);
                }
                return;
            }
            case 17:
                ((BillingClientImpl) G).logEvent(24, 3, timeout);
                ((CallbackAdapter) H).onResult(timeout);
                return;
            case 22: {
                // The subscription's details arrived (MultiTaskCallback kind 3): its price shows, buying can start.
                ProVersionActivity activity = proScreen();
                activity.billingListener = (ProductDetails) H;
                activity.processing = true;
                activity.showPrice();
                activity.hideProgress();
                return;
            }
            case 23: {
                ProVersionActivity activity = proScreen();
                activity.hideProgress();
                new ProVersionUiRunnable(activity, 0).run();
                return;
            }
            case 24: {
                JsonDataHelper helper = (JsonDataHelper) G;
                File file = new File(helper.moreAppsPath);
                com.bumptech.glide.c_2.p((String) H, file.getParent(), file.getName(), new CallbackAdapter(18, helper));
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    private ProVersionActivity proScreen() {
        return (ProVersionActivity) ((CacheTarget) ((MultiTaskCallback) G).target).target;
    }
}
