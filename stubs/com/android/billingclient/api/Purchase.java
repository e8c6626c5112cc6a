// Stand-in for Play Billing's Purchase: the purchase JSON the store returned.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** getOrderId() */
    public String a() {
        return json.optString("orderId");
    }

    /** getProducts() */
    public List<String> b() {
        return Collections.singletonList(json.optString("productId"));
    }

    /** getPurchaseToken() */
    public String c() {
        return json.optString("purchaseToken");
    }
}
