// Stand-in for Play Billing's ProxyBillingActivityV2 (alternative billing dialogs): it hands its result to a0.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver a0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a0 = getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
    }
}
