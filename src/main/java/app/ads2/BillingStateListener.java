package app.ads2;

import android.support.v4.media.ProductQueryParams;

import billing.BillingClientStateListener;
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
            if (billingResult.responseCode == 0) {
                List productIds = Collections.singletonList("dream_interpretation");
                ProductQueryParams params = new ProductQueryParams(8, null);
                params.skuList = new ArrayList<>(productIds);
                params.skuType = "inapp";
                params.build();
                activity.billingClient.querySkuDetailsAsync(params.build(), new DispatchAdapter(10, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
