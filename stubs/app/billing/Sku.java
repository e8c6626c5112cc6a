// Stand-in for Play Billing's QueryProductDetailsParams.Product.
package app.billing;

public final class Sku {
    public final String productId;
    public final String productType;

    public Sku(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
