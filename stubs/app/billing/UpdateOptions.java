// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (and its builder).
package app.billing;

public final class UpdateOptions {
    /** Allows a subscription purchase without an old purchase token. */
    public boolean enabled;
    public String originalExternalTransactionId;
    public int prorationMode;
    public String oldPurchaseToken;
}
