// Stand-in for Play Billing's ConsumeResponseListener.
package app.billing;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult);
}
