// Stand-in for the Play Store's in-app billing service that the billing client binds to. It answers unpaid: it knows
// the app's products with a price, owns no purchases, and ends every purchase flow cancelled. Only a test's own call
// to queuePurchase makes the next purchase flow for that product succeed.
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class c_2 extends Binder {
    /** id, type, title, price, price in micros (USD). */
    private static final String[][] PRODUCTS = {
            {"one_month_ds_new", "subs", "Pro (1 month)", "$4.99", "4990000"},
            {"dream_interpretation", "inapp", "Ask Dream", "$1.99", "1990000"}};
    private static final List<JSONObject> owned = new ArrayList<>();
    private static String queued;
    private static int orders;
    /** id, type and package of the purchase flow in progress. */
    private static String[] flow;

    /** For tests only: the next purchase flow for productId ends with a successful purchase. */
    public static synchronized void queuePurchase(String productId) {
        queued = productId;
    }

    /** asInterface: the bound binder, or this in-process service when the host bound none. */
    public static c_2 a(IBinder binder) {
        return binder instanceof c_2 ? (c_2) binder : new c_2();
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= 17 && (type.equals("inapp") || type.equals("subs")) ? 0 : 3;
    }

    /** DETAILS_LIST holds one JSON per known product of the type asked for. */
    public Bundle getSkuDetails(String packageName, String type, List<String> ids) {
        ArrayList<String> details = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            if (p[1].equals(type) && ids.contains(p[0])) details.add(detailsJson(p, packageName));
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** Opens a purchase flow for a known product (4 = item unavailable otherwise). */
    public Bundle getBuyIntent(String packageName, String productId, String type) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(productId) && p[1].equals(type)) {
                synchronized (c_2.class) {
                    flow = new String[]{productId, type, packageName};
                }
                return response(0);
            }
        }
        return response(4);
    }

    /** Ends the open flow: cancelled (1) unless a test queued a purchase of its product. */
    public static synchronized Bundle finishFlow() {
        String[] f = flow;
        flow = null;
        if (f == null || !f[0].equals(queued)) return response(1);
        queued = null;
        int order = ++orders;
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA.0000-0000-0000-" + (10000 + order)).put("packageName", f[2])
                    .put("productId", f[0]).put("type", f[1]).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", "token-" + f[0] + "-" + order)
                    .put("acknowledged", false).put("quantity", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(purchase);
        return purchases(List.of(purchase));
    }

    /** The purchases owned for a type. */
    public synchronized Bundle getPurchases(String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : owned) {
            if (p.optString("type").equals(type)) found.add(p);
        }
        return purchases(found);
    }

    /** Consumes an owned purchase (8 = item not owned). */
    public synchronized int consumePurchase(String token) {
        for (Iterator<JSONObject> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().optString("purchaseToken").equals(token)) {
                it.remove();
                return 0;
            }
        }
        return 8;
    }

    public synchronized int acknowledgePurchase(String token) {
        for (JSONObject p : owned) {
            if (p.optString("purchaseToken").equals(token)) {
                try {
                    p.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return 0;
            }
        }
        return 8;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static Bundle purchases(List<JSONObject> list) {
        Bundle bundle = response(0);
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject p : list) {
            data.add(p.toString());
            signatures.add("");
        }
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /** One JSON that reads both as SkuDetails and as ProductDetails. */
    private static String detailsJson(String[] p, String packageName) {
        try {
            JSONObject offer = new JSONObject().put("formattedPrice", p[3]).put("priceAmountMicros", Long.parseLong(p[4]))
                    .put("priceCurrencyCode", "USD").put("offerIdToken", "offer-" + p[0]);
            JSONObject json = new JSONObject().put("productId", p[0]).put("type", p[1]).put("title", p[2])
                    .put("name", p[2]).put("description", p[2]).put("price", p[3])
                    .put("price_amount_micros", Long.parseLong(p[4])).put("price_currency_code", "USD")
                    .put("skuDetailsToken", "details-" + p[0]).put("packageName", packageName);
            if (p[1].equals("subs")) {
                offer.put("billingPeriod", "P1M");
                json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("basePlanId", "monthly")
                        .put("offerIdToken", "offer-" + p[0]).put("pricingPhases", new JSONArray().put(offer))));
            } else {
                json.put("oneTimePurchaseOfferDetails", offer);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
