// Stand-in for Play Billing's purchases-updated broadcast receiver.
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o1_2;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesReceiver extends BroadcastReceiver {
    private final BroadcastManager owner;
    private final String action;
    private boolean registered;

    public PurchasesReceiver(BroadcastManager owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    public synchronized void register(Context context) {
        if (registered) return;
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public synchronized void unregister(Context context) {
        if (!registered) return;
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = o1_2.c(intent, "BillingBroadcastManager");
        owner.listener.onPurchasesUpdated(result, fromBundle(intent.getExtras()));
    }

    /** The purchases in a store answer, or null when it holds none. */
    public static List<Purchase> fromBundle(Bundle bundle) {
        // Reads only the data list and builds each Purchase without its signature; Play Billing
        // also reads the signature list and falls back to the single INAPP_PURCHASE_DATA entry.
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null || data.isEmpty()) return null;
        List<Purchase> purchases = new ArrayList<>();
        for (String json : data) {
            try {
                purchases.add(new Purchase(json));
            } catch (org.json.JSONException e) {
                o1_2.g("BillingHelper", "Got an exception trying to decode the purchase!", e);
                return null;
            }
        }
        return purchases;
    }
}
