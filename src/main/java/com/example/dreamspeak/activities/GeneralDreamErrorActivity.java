/*
 * Shown while a dream request is being processed. It counts the hours left until 24 hours after
 * the last request time stored in preferences, and offers a paid option backed by a billing
 * client. onCreate builds the client with this activity as its purchases listener and starts the
 * connection. onPurchasesUpdated sorts each result by its ResponseCode ordinal and, on success or
 * ordinal 7, calls startPurchase, which shows the progress dialog and acknowledges the first
 * purchase's token. Users who are not subscribed also get a banner. onDestroy dismisses the dialog
 * and ends the billing connection.
 */
package com.example.dreamspeak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.n0_2;

import app.ads.BannerAdHolder;
import status.ResponseCode;
import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.data.PrefStore;
import app.events.DispatchAdapter;
import app.listeners.ActivityClickListener;
import app.listeners.BillingPurchaseListener;
import app.listeners.GeneralDreamErrorClickListener;
import app.proto.ViewUtils;

import com.android.billingclient.api.Purchase;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import callbacks.DelayedActionRunnable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.DismissTouchListener;

import app.purchases.ConsumeParams;

import app.dialogs.LoadingDialog;

public class GeneralDreamErrorActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Used as the index of the first purchase in the list, as the intent-extra default and as a
     * listener mode.
     */
    public static final int DEFAULT_STATE = 0;


    public BillingClientImpl billingClient;

    public LoadingDialog progressDialog;
    public TextView subscribeButton;

    /**
     * Keeps this text until a successful purchase result replaces it with that purchase's value.
     */
    public String orderId = "Not Generated";
    public List purchases;

    public TextView timerText;
    public String priceText;
    /**
     * Set once in onCreate from the time since the last request, and never less than 1.
     */
    public int hoursLeft;
    public TextView suggestionText;
    public DocumentView dreamInfoView;
    public DocumentView paidInfoView;
    public ImageView backButton;
    public RelativeLayout reportLayout;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        try {
            int code = billingResult.responseCode;
            int ordinal = ((ResponseCode) ResponseCode.asList().get(code)).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 3 || ordinal == 6) {
                        ViewUtils.showToast(this, getString(R.string.order_time_out));
                    } else if (ordinal == 7) {
                        // Ordinal 7 shows no message but still acknowledges the first purchase's
                        // token.
                        this.startPurchase(((Purchase) list.get(DEFAULT_STATE)).c());
                    }
                } else {
                    ViewUtils.showToast(this, getString(R.string.order_canceled));
                }
            } else {
                // Only the first purchase is handled; any further entries are ignored.
                this.orderId = ((Purchase) list.get(DEFAULT_STATE)).a();
                Purchase purchaseS = (Purchase) list.get(DEFAULT_STATE);
                purchaseS.b();
                // The in-progress flag is cleared only on the success path.
                MyApplication.instance.purchaseInProgress = false;
                // Acknowledges only when there is a purchase and its value is not empty.
                if (list.size() > 0 && !TextUtils.isEmpty(((Purchase) list.get(DEFAULT_STATE)).a())) {
                    Log.e("InAppPur", "BILLING_RESPONSE_RESULT_OK " + new java.util.Date());
                    this.startPurchase(((Purchase) list.get(DEFAULT_STATE)).c());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        // Calls finish directly instead of the default back handling.
        this.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_dream_error);

        MyApplication.instance.adConfig.recordAction();
        Intent intent = this.getIntent();
        int sourceScreen = intent.getIntExtra("sourceScreen",DEFAULT_STATE);

        this.backButton = findViewById(R.id.ivBack);
        this.reportLayout = findViewById(R.id.llReport);
        this.subscribeButton = findViewById(R.id.btnSubscribe);
        this.timerText = findViewById(R.id.tvTimer);
        this.dreamInfoView = findViewById(R.id.tvDreamInfo);
        this.paidInfoView = findViewById(R.id.tvPaidInfo);
        this.suggestionText = findViewById(R.id.tvSuggestion);
        this.priceText = getString(R.string.ask_dream_250_00);
        this.subscribeButton.setText(this.priceText);

        // Runs a delayed action on the main thread 500 ms after creation.
        new Handler(getMainLooper()).postDelayed(new DelayedActionRunnable(20,this),500);

        this.backButton.setOnClickListener(new GeneralDreamErrorClickListener(this,DEFAULT_STATE));

        this.subscribeButton.setOnClickListener(new ActivityClickListener(1,this));

        this.reportLayout.setOnClickListener(new GeneralDreamErrorClickListener(this,1));

        BillingClientBuilder builder = new BillingClientBuilder(this);
        // Setting this as the listener routes every purchase result to onPurchasesUpdated. The
        // client has to be built before startConnection.
        builder.enablePendingPurchases();
        builder.listener = this;
        this.billingClient = builder.build();
        this.billingClient.startConnection(new BillingPurchaseListener(this));

        this.progressDialog = new LoadingDialog(this);
        n0_2 callback = new n0_2(this,true,3);
        this.a().a(this, callback);

        // The last request time is stored as a millisecond string; when it is absent, a fixed
        // fallback value is parsed instead.
        String lastRequestTime = PrefStore.open(this).prefs.getString("pref_last_dream_request_time", "1570007491990");
        String currentTime = String.valueOf(System.currentTimeMillis());
        java.util.Date currTimeDate = new java.util.Date(Long.parseLong(currentTime));
        java.util.Date lastDate2 = new java.util.Date(Long.parseLong(lastRequestTime));
        long diff = currTimeDate.getTime() - lastDate2.getTime();
        // toHours truncates, so 5 h 59 min counts as 5 hours and gives 24 - 5 = 19 hours left.
        long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
        Log.d("TagDiff", "Diff->" + diffHours);
        this.hoursLeft = 24 - (int) diffHours;
        // 24 hours or more elapsed gives 0 or less, which is raised to 1 so the text never reads
        // "0 hr" or a negative count.
        if (this.hoursLeft <= 0) {
            this.hoursLeft = 1;
        }
        // Uses singular or plural wording: "19 hrs" versus "1 hr".
        if (this.hoursLeft > 1) {
            this.timerText.setText(this.hoursLeft + " hrs");
            this.suggestionText.setText(this.getString(R.string.your_request_is_currently_being_processed) + " " + this.hoursLeft + " hours");
        } else {
            this.timerText.setText(this.hoursLeft + " hr");
            this.suggestionText.setText(this.getString(R.string.your_request_is_currently_being_processed) + " " + this.hoursLeft + " hour");
        }

        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerFL = findViewById(R.id.bannerContainer);

            bannerFL.setVisibility(View.VISIBLE);
            try {
                if (!MyApplication.instance.isSubscribed()) {

                    BannerAdHolder bannerAdHolder = new BannerAdHolder(this);

                    // If no banner view is available, the container is hidden instead of being
                    // left empty.
                    View view = bannerAdHolder.detachBannerView();

                    if (view != null) {
                        bannerFL.removeAllViews();
                        bannerFL.addView(view);
                    } else {
                        bannerFL.setVisibility(View.GONE);
                    }
                } else {
                    bannerFL.setVisibility(View.GONE);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }




        View view = this.findViewById(R.id.rootView);
        if (!(view instanceof EditText)) {
            // Attaches a touch listener to the root view.
            view.setOnTouchListener(new DismissTouchListener(2,this));
        }

        //If a layout container, iterate over children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both the dialog and the billing client are created in onCreate, so they exist whenever
        // this runs.
        progressDialog.dismiss();
        billingClient.endConnection();
        super.onDestroy();
    }

    public void startPurchase(String token) {
        // The dialog is shown before the token is checked. A null token therefore throws while the
        // dialog is visible; when the call comes from onPurchasesUpdated, the catch there absorbs
        // the exception.
        progressDialog.show();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            ConsumeParams consumeParams = new ConsumeParams(3);
            // The token must be set before acknowledgePurchase. The result is delivered to the
            // DispatchAdapter bound to this activity.
            consumeParams.purchaseToken = token;
            billingClient.acknowledgePurchase(new DispatchAdapter(3,this), consumeParams);
        }
    }

}
