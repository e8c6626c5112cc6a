// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package app.billing;

import org.json.JSONObject;

public final class SubscriptionOfferDetails {
    public final String offerToken;
    public final String serializedDocid;

    public SubscriptionOfferDetails(JSONObject json) {
        offerToken = json.optString("offerIdToken");
        serializedDocid = json.optString("serializedDocid");
    }
}
