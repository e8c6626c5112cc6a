/*
 * Handles the pro-version screen's buttons by an integer code: 0 launches a purchase flow from the
 * product details held in activity.billingListener, 1 builds and connects a fresh billing client
 * for restore, 2 removes the back callback, and any other code opens a browser address. Purchase,
 * restore and the default case first check the network and only show a no-network toast when it is
 * missing. Purchase and restore each post a ProVersionUiRunnable to the main looper one second
 * later, so UI follow-up happens after the tap returns rather than inside it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.k_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.activities.ProVersionActivity;
import com.google.android.gms.internal.measurement.w3_2;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;
import app.proto.ViewUtils;
import app.splash.SplashCallback;

import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import app.billing.BillingFlowParamsBuilder;
import app.billing.ProductDetailsParams;
import app.billing.UpdateOptions;
import app.billing.BillingFlowParams;
import app.billing.SubscriptionOfferDetails;
import app.billing.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProVersionClickListener implements View.OnClickListener {
    private static final int ACTION_PURCHASE = 0;
    private static final int ACTION_RESTORE = 1;
    private static final int ACTION_BACK_PRESSED = 2;

    public final int action;
    public final ProVersionActivity activity;

    public ProVersionClickListener(ProVersionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case ACTION_PURCHASE:
                if (AppUtils.isNetworkAvailable(activity.activity)) {
                    // The buy button is locked and progress shown before any branch is chosen; the
                    // runnable posted after this block then runs in every networked path unless an
                    // exception escapes first.
                    activity.binding.buyButton.setEnabled(false);
                    activity.binding.buyButton.setClickable(false);
                    activity.binding.progressBar.setVisibility(View.VISIBLE);

                    if (activity.processing) {
                        if (activity.billingListener != null) {
                            // Raw list; its first element is cast to SubscriptionOfferDetails
                            // below. When it is null nothing is launched and no toast appears,
                            // only the delayed runnable runs.
                            List subscriptionOffers = activity.billingListener.subscriptionOfferDetails;
                            if (subscriptionOffers != null) {
                                k_2 productDetailsParamsBuilder = new k_2(7, null);
                                productDetailsParamsBuilder.G = activity.billingListener;
                                if (activity.billingListener.getOneTimePurchaseOfferDetails() != null) {
                                    activity.billingListener.getOneTimePurchaseOfferDetails();
                                    String offerToken = activity.billingListener.getOneTimePurchaseOfferDetails().offerToken;
                                    if (offerToken != null) {
                                        productDetailsParamsBuilder.H = offerToken;
                                    }
                                }

                                // Whatever one-time offer token was stored just above is always
                                // replaced by the first subscription offer's token, because this
                                // line runs whenever the subscription list exists.
                                String offerToken = ((SubscriptionOfferDetails) subscriptionOffers.get(0)).offerToken;
                                // isEmpty is true for both null and "", so either value stops the
                                // purchase with IllegalArgumentException before any billing call.
                                if (TextUtils.isEmpty(offerToken)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productDetailsParamsBuilder.H = offerToken;

                                if (productDetailsParamsBuilder.G == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                if (((ProductDetails) productDetailsParamsBuilder.G).subscriptionOfferDetails != null && offerToken == null) {
                                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                }

                                // Exactly one product's params go into the flow, copied into a
                                // mutable ArrayList for the builder.
                                List productDetailsParamsList =
                                        Collections.singletonList(
                                                new ProductDetailsParams(productDetailsParamsBuilder));

                                BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder();
                                UpdateOptions subscriptionUpdateParams = new UpdateOptions();
                                subscriptionUpdateParams.enabled = true;

                                builder.updateOptions = subscriptionUpdateParams;
                                builder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
                                BillingFlowParams billingFlowParams = builder.build();
                                // The flow is launched on the activity, so purchase results arrive
                                // through the billing client's listener, not through this method.
                                activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // While not processing, nothing is launched now; this runnable and the one
                        // below both fire one second later.
                        new Handler(Looper.getMainLooper()).postDelayed(new ProVersionUiRunnable(activity, 2), 1000L);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new ProVersionUiRunnable(activity, 0), 1000L);
                } else {
                    ViewUtils.showToast(activity.activity, activity.activity.getString(R.string.txt_no_net_toast));
                }
                break;
            case ACTION_RESTORE:
                if (AppUtils.isNetworkAvailable(activity.activity)) {
                    activity.binding.restoreButton.setEnabled(false);
                    activity.binding.restoreButton.setClickable(false);

                    // Each restore tap builds a new client with pending purchases enabled and
                    // stores it on the activity before startConnection, replacing the previous
                    // reference.
                    BillingClientBuilder clientBuilder = new BillingClientBuilder(activity.activity);
                    clientBuilder.enablePendingPurchases();
                    clientBuilder.listener = new SplashCallback(8);
                    BillingClientImpl billingClient = clientBuilder.build();
                    activity.billingClient = billingClient;

                    billingClient.startConnection(new w3_2(activity, billingClient, 20));
                    // Posted whether or not the connection has finished by then.
                    new Handler(Looper.getMainLooper()).postDelayed(new ProVersionUiRunnable(activity, 1), 1000L);
                } else {
                    ViewUtils.showToast(activity.activity, activity.activity.getString(R.string.txt_no_net_toast));
                }
                break;
            case ACTION_BACK_PRESSED:
                // Only removes the back callback; no navigation happens here.
                activity.backCallback.remove();
                break;
            default:
                if (AppUtils.isNetworkAvailable(activity.activity)) {
                    // Passes the result of that call to openInBrowser when a network is available.
                    AppUtils.openInBrowser(activity.activity, com.bumptech.glide.d_2.I());
                } else {
                    Toast.makeText(activity.activity, activity.activity.getString(R.string.txt_no_net_toast), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
