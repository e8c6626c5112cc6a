// Stand-in for Play Billing's ProductDetailsResponseListener.
package app.billing;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResult(BillingResult billingResult, List productDetails);
}
