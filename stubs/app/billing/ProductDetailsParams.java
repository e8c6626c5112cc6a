// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder (G = details, H = offer token).
package app.billing;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(android.support.v4.media.k_2 builder) {
        this.productDetails = (ProductDetails) builder.G;
        this.offerToken = (String) builder.H;
    }
}
