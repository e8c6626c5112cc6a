/*
 * Handles billing-client connection callbacks for AskDreamActivity. When setup finishes with
 * response code 0, it asks the activity's billing client for details of the single in-app product
 * "dream_interpretation" and hands the async answer to a DispatchAdapter built with code 10 and
 * this listener.
 */
package app.ads2;

import android.support.v4.media.k_2;

import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.events.DispatchAdapter;

import com.example.dreamspeak.askDream.AskDreamActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingStateListener implements BillingClientStateListener {
    public final AskDreamActivity activity;

    public BillingStateListener(AskDreamActivity askDreamActivity) {
        this.activity = askDreamActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        try {
            // Any other response code sends no query, and a disconnect does nothing. Exceptions
            // during the query are printed and swallowed.
            if (billingResult.responseCode == 0) {
                List productIds = Collections.singletonList("dream_interpretation");
                k_2 params = new k_2(8, null);
                params.H = new ArrayList<>(productIds);
                params.G = "inapp";
                params.f();
                activity.billingClient.querySkuDetailsAsync(params.f(), new DispatchAdapter(10, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
