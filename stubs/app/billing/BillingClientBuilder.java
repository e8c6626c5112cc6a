// Stand-in for Play Billing's BillingClient.Builder.
package app.billing;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public PurchasesUpdatedListener listener;
    public boolean pendingPurchases;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public void enablePendingPurchases() {
        pendingPurchases = true;
    }

    public BillingClientImpl build() {
        if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
        if (!pendingPurchases) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        return new BillingClientImpl(new SupportedFeatures(pendingPurchases, false), context, listener);
    }
}
