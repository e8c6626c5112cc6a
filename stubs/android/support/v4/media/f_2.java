// Stand-in for an R8-merged Play Billing runnable: kind 9 reports a consume that timed out.
package android.support.v4.media;

import app.billing.BillingClientImpl;
import app.billing.BillingResponseCode;
import app.billing.ConsumeResponseListener;

public final class f_2 implements Runnable {
    private final BillingClientImpl impl;
    private final ConsumeResponseListener listener;

    public f_2(BillingClientImpl impl, ConsumeResponseListener listener, Object params, int kind, int unused) {
        this.impl = impl;
        this.listener = listener;
    }

    @Override
    public void run() {
        impl.logEvent(24, 4, BillingResponseCode.SERVICE_TIMEOUT);
        listener.onConsumeResponse(BillingResponseCode.SERVICE_TIMEOUT);
    }
}
