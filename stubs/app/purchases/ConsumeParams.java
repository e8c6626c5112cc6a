// Stand-in for Play Billing's ConsumeParams / AcknowledgePurchaseParams (the purchase token to consume or acknowledge).
package app.purchases;

public final class ConsumeParams {
    public String purchaseToken;

    public ConsumeParams(int unused) {
    }
}
