// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package app.billing;

import org.json.JSONObject;

public final class OneTimePurchaseOfferDetails {
    public final String formattedPrice;
    public final String offerToken;

    public OneTimePurchaseOfferDetails(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        offerToken = json.optString("offerIdToken");
    }
}
