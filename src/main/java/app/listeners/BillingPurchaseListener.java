/*
 * Once the billing connection reports setup, asks the activity's billing client for details of the
 * single in-app product "dream_interpretation". The result goes to a DispatchAdapter of kind 4
 * that holds this listener. Any exception during the query is printed and swallowed.
 */
package app.listeners;

import com.example.dreamspeak.activities.GeneralDreamErrorActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.events.DispatchAdapter;

// Once billing is connected, queries the in-app dream interpretation product
public final class BillingPurchaseListener implements app.billing.BillingClientStateListener {
    public final GeneralDreamErrorActivity activity;
    public BillingPurchaseListener(GeneralDreamErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(app.billing.BillingResult billingResult) {
        try {
            // Only a zero response code starts the query; any other code leaves the activity
            // without product details, nothing is retried, and a disconnect below is likewise
            // ignored.
            if (billingResult.responseCode == 0) {
                List list = Collections.singletonList("dream_interpretation");
                android.support.v4.media.k_2 paramsBuilder = new android.support.v4.media.k_2(8, null);
                paramsBuilder.H = new ArrayList<>(list);
                paramsBuilder.G = "inapp";
                paramsBuilder.f();
                activity.billingClient.querySkuDetailsAsync(paramsBuilder.f(), new DispatchAdapter(4, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
