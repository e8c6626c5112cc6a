// Stand-in for Play Billing's SkuDetailsResponseListener (skuDetails is null on errors).
package app.skus;

import java.util.List;

import app.billing.BillingResult;

public interface SkuDetailsCallback {
    void onSkuDetailsResult(BillingResult billingResult, List skuDetails);
}
