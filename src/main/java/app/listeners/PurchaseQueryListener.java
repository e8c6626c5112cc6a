/*
 * Once the billing connection is set up, asks for the details of the single in-app product
 * dream_interpretation and hands the answer to a DispatchAdapter in mode 7 that holds this
 * listener. A lost connection is ignored.
 */
package app.listeners;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingResult;
import app.billing.BillingClientStateListener;
import app.events.DispatchAdapter;

public final class PurchaseQueryListener implements BillingClientStateListener {

    public final GeneralDreamMeaningActivity activity;

    public PurchaseQueryListener(GeneralDreamMeaningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        try {
            // Any response code other than 0 skips the query, and nothing retries it.
            if (billingResult.responseCode == 0) {
                List<String> mProductList = Collections.singletonList("dream_interpretation");

                android.support.v4.media.k_2 queryParams = new android.support.v4.media.k_2(8, null);
                queryParams.H = new ArrayList<>(mProductList);
                queryParams.G = "inapp";
                queryParams.f();
                activity.billingClient.querySkuDetailsAsync(queryParams.f(), new DispatchAdapter(7, this));
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
