// Stand-in for Play Billing's ProxyBillingActivity: the purchase screen of the Play stand-in. It ends the open
// purchase flow and broadcasts the result to the app's billing client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.c_2;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        result.putExtras(c_2.finishFlow());
        sendBroadcast(result);
        finish();
    }
}
