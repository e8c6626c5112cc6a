// Stand-in for Play Billing's broadcast manager: receivers that hand purchase-flow results to the purchases listener.
package app.billing;

import android.content.Context;

public final class BroadcastManager {
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final PurchasesReceiver receiver;
    public final PurchasesReceiver secondaryReceiver;

    /**
     * The logger argument is ignored here.
     */
    public BroadcastManager(Context context, PurchasesUpdatedListener listener, EventLogger logger) {
        this.context = context;
        this.listener = listener;
        this.receiver = new PurchasesReceiver(this, "com.android.vending.billing.PURCHASES_UPDATED");
        this.secondaryReceiver = new PurchasesReceiver(this, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        if (listener != null) {
            receiver.register(context);
            secondaryReceiver.register(context);
        }
    }
}
