// Stand-in for Play Billing's PurchasesResponseListener (answer of queryPurchasesAsync).
package app.billing;

import java.util.List;

public interface PurchaseResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
