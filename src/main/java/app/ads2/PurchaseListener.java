/*
 * Serves AskDreamActivity as both the purchase-query and the consume-response listener. Query
 * results are passed straight to the activity's onPurchasesUpdated. A consume response saves the
 * activity's orderId to preferences, then calls submitOrderIdToFirestore once, guarded by
 * MyApplication's shared flagU. Both response-code branches submit, and they differ only in what
 * they log.
 */
package app.ads2;

import android.util.Log;

import app.billing.ConsumeResponseListener;
import app.billing.BillingResult;
import app.billing.PurchaseResponseListener;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;

import java.util.Date;
import java.util.List;

public final class PurchaseListener implements PurchaseResponseListener, ConsumeResponseListener {
    public final AskDreamActivity activity;

    public PurchaseListener(AskDreamActivity askDreamActivity) {
        this.activity = askDreamActivity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        this.activity.onPurchasesUpdated(billingResult, list);
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult) {
        // Static read whose value is not used.
        int defaultValue = AskDreamActivity.defaultValue;
        AskDreamActivity askDreamActivity = this.activity;
        Log.d("Firestore", "Generate Order Id->" + askDreamActivity.orderId);
        // The order id is saved before the response code is checked, so it is stored on failure as
        // well as success.
        MyApplication.instance.preferences.setString("generated_order_id", askDreamActivity.orderId);
        if (billingResult.responseCode == 0) {
            MyApplication myApplication = MyApplication.instance;
            // flagU is set before submitting, so only the first consume response seen while it is
            // false submits the order id. This listener never clears it. Exceptions from the
            // submit are logged and swallowed.
            if (!myApplication.flagU) {
                myApplication.flagU = true;
                try {
                    Log.d("Firestore", "try->" + askDreamActivity.orderId);
                    Log.e("InAppPur", "BillingResponseCode.OK " + new Date());
                    askDreamActivity.submitOrderIdToFirestore();
                    return;
                } catch (Exception e) {
                    Log.d("Firestore", "catch->" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        // A non-zero response code follows the same once-only submit path.
        MyApplication myApplication2 = MyApplication.instance;
        if (!myApplication2.flagU) {
            myApplication2.flagU = true;
            try {
                Log.d("Firestore", "else try->" + askDreamActivity.orderId);
                Log.e("InAppPur", "BillingResponseCode Not Ok " + new Date());
                askDreamActivity.submitOrderIdToFirestore();
            } catch (Exception e2) {
                Log.d("Firestore", "else catch->" + e2.getMessage());
                e2.printStackTrace();
            }
        }
    }
}
