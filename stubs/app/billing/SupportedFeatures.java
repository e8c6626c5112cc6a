// Stand-in for Play Billing's PendingPurchasesParams: which pending purchases the app accepts.
package app.billing;

public final class SupportedFeatures {
    public final boolean pendingPurchasesEnabled;
    public final boolean pendingSubscriptionsEnabled;

    public SupportedFeatures(boolean pendingPurchasesEnabled, boolean pendingSubscriptionsEnabled) {
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.pendingSubscriptionsEnabled = pendingSubscriptionsEnabled;
    }
}
