// Stand-in for Play Billing's PurchasesUpdatedListener (purchases is null when the flow did not succeed).
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
