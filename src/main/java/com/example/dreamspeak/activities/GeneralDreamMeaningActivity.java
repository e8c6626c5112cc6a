/*
 * Collects a dream description and an e-mail, checks them, and sends them as a general dream
 * meaning request through DreamApiClient, with billing and ads around it. isInputValid reads and
 * checks the form, and canProceed wraps it and opens a new rewarded-ad round by clearing the round
 * flags. showResult shows the loading dialog and submits, and DreamSubmitCallback kind 1 handles
 * the answer. The billing client reports purchase updates to this activity, which takes the order
 * from the first purchase and acknowledges it through startPurchase. The timers, the dialog and
 * the billing connection are released in onDestroy.
 */
package com.example.dreamspeak.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.ot;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.ads.BannerAdHolder;
import app.ads.InterstitialListener;
import app.api.DreamApiClient;
import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import app.data.PrefStore;
import app.events.DispatchAdapter;
import app.listeners.CallbackAdapter;
import app.listeners.DreamSubmitCallback;
import app.listeners.GeneralDreamMeaningClickListener;
import app.listeners.GeneralDreamMeaningClickListener2;
import app.listeners.MultiTaskCallback;
import app.listeners.PurchaseQueryListener;
import app.listeners.WordLimitWatcher;
import app.proto.ViewUtils;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.dialogs.LoadingDialog;
import app.purchases.ConsumeParams;
import status.ResponseCode;

/**
 * Free general dream meaning request: the dream in at most 20 words and an e-mail. Non-subscribers
 * watch a rewarded ad first (GeneralDreamMeaningClickListener); subscribers submit at once
 * (GeneralDreamMeaningClickListener2 kind 0). A sent request stores its time, which starts the
 * 24-hour wait, and opens SubmittedPageActivity. The paid button opens AskDreamActivity.
 */
public class GeneralDreamMeaningActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public static final int STATE_NONE = 0;
    /**
     * Static, so one value is shared by every instance of the screen; it starts at STATE_NONE.
     */
    public static int initialState = STATE_NONE;

    public BillingClientImpl billingClient;
    public Dialog loadingDialog;
    /**
     * No code in this class assigns adTimer, so onDestroy checks it for null before cancelling.
     */
    public CountDownTimer adTimer;
    public CountDownTimer loadTimer;
    /**
     * This flag and the three after it belong to one rewarded-ad round: resetState clears all
     * four, and canProceed then sets isLoading.
     */
    public boolean timedOut;
    public boolean rewardLoaded;
    public boolean isLoading;
    public boolean rewardEarned;
    public ot rewardedAd;

    public String dreamText = "";
    public String email = "";
    /**
     * Keeps this placeholder until onPurchasesUpdated reads an order id from the first purchase.
     */
    public String orderId = "Not Generated";
    public String priceText;
    public List purchases;

    /** After the submit interstitial (kind 0 path). */
    public final InterstitialListener adListener = new MultiTaskCallback(2, this);
    /** After the interstitial shown when the rewarded ad timed out. */
    public final InterstitialListener interstitialListener = new CallbackAdapter(0, this);

    public TextView subscribeButton;
    public EditText wordEditText;
    public EditText emailEditText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_dream_meaning);

        wordEditText = findViewById(R.id.edtDreamDesc);
        emailEditText = findViewById(R.id.edtMailId);
        subscribeButton = findViewById(R.id.btnSubscribe);
        // The paid button's label comes from a string resource, and goToNextScreen later passes it
        // on to SubmittedPageActivity.
        priceText = getString(R.string.ask_dream_250_00);
        subscribeButton.setText(priceText);

        wordEditText.addTextChangedListener(new WordLimitWatcher(this));
        findViewById(R.id.ivBack).setOnClickListener(new GeneralDreamMeaningClickListener(this, 0));
        findViewById(R.id.llReport).setOnClickListener(new GeneralDreamMeaningClickListener(this, 1));
        subscribeButton.setOnClickListener(new GeneralDreamMeaningClickListener2(this, 1));
        // Subscribers see no ads, so they skip the rewarded video.
        findViewById(R.id.tvSubmit).setOnClickListener(MyApplication.instance.isSubscribed()
                ? new GeneralDreamMeaningClickListener2(this, 0)
                : new GeneralDreamMeaningClickListener(this, 2));

        // One dialog is created here and reused by showResult and startPurchase.
        loadingDialog = new LoadingDialog(this);
        // Hides the dialog if the request has not answered in time; its callback still acts later.
        loadTimer = new CountDownTimer(15000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Hides the dialog only while it is up, so a finished request is left as it is.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        };

        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.enablePendingPurchases();
        // Setting the listener to this activity routes every purchase update of the client to
        // onPurchasesUpdated.
        builder.listener = this;
        billingClient = builder.build();
        // PurchaseQueryListener receives the connection result, and onDestroy closes the
        // connection with endConnection.
        billingClient.startConnection(new PurchaseQueryListener(this));

        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerFL = findViewById(R.id.bannerContainer);
            // detachBannerView can return null, and then the container is hidden instead of being
            // left empty.
            View view = new BannerAdHolder(this).detachBannerView();
            if (view != null) {
                // Clearing the container first keeps it to a single banner.
                bannerFL.removeAllViews();
                bannerFL.addView(view);
                bannerFL.setVisibility(View.VISIBLE);
            } else {
                bannerFL.setVisibility(View.GONE);
            }
        }
    }

    /** Reads the form; shows the first problem as a toast. */
    public boolean isInputValid() {
        dreamText = wordEditText.getText().toString().trim();
        email = emailEditText.getText().toString().trim();
        if (dreamText.isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.enter_dream_name));
            return false;
        }
        // Counts words by splitting on runs of whitespace in the trimmed text, so "a  b c" gives
        // 3, and 21 words are refused. The empty check above must run first, because splitting an
        // empty string still yields one element.
        if (dreamText.split("\\s+").length > 20) {
            ViewUtils.showToast(this, getString(R.string.word_limit_exceeded_maximum_20_words_allowed));
            return false;
        }
        // An empty address and one that fails the platform e-mail pattern both show the same
        // toast.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ViewUtils.showToast(this, getString(R.string.email_req));
            return false;
        }
        return true;
    }

    /** Valid input starts a fresh rewarded-ad round. */
    public boolean canProceed() {
        if (!isInputValid()) {
            return false;
        }
        // Clears the flags of any earlier round, so a stale reward or timeout does not carry into
        // this one.
        resetState();
        isLoading = true;
        return true;
    }

    public void resetState() {
        timedOut = false;
        rewardLoaded = false;
        rewardEarned = false;
        isLoading = false;
    }

    /** After the rewarded ad (watched, failed or timed out): sends the request. */
    public void showResult() {
        loadingDialog.show();
        // Sends the dreamText and email stored by isInputValid, so a successful validation must
        // come first. The dialog is shown before the call so the wait is visible.
        DreamApiClient.submitDream(getString(R.string.general_dream_meaning), dreamText, email, new DreamSubmitCallback(this, 1));
    }

    /** Stores the request time and moves on to the submitted page. */
    public static void goToNextScreen(GeneralDreamMeaningActivity activity) {
        // Stores the current epoch milliseconds as a string in the preference store.
        PrefStore.open(activity).setString("pref_last_dream_request_time", String.valueOf(System.currentTimeMillis()));
        Intent intent = new Intent(activity, SubmittedPageActivity.class);
        intent.putExtra("btnSubscribeTxt", activity.subscribeButton.getText().toString());
        activity.startActivity(intent);
        // Finishing removes the form from the back stack, so going back from the submitted page
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        try {
            // The raw response code indexes ResponseCode.asList(), and the branches test the
            // ordinal of that entry. Any exception, such as an index out of range or an empty
            // purchase list, is caught and only printed.
            int ordinal = ResponseCode.asList().get(billingResult.responseCode).ordinal();
            if (ordinal == 0) {
                // Only the first purchase in the list is read.
                orderId = ((Purchase) list.get(0)).a();
                // An empty order id skips the acknowledgement and shows nothing.
                if (!TextUtils.isEmpty(orderId)) {
                    Log.e("InAppPur", "BILLING_RESPONSE_RESULT_OK " + new java.util.Date());
                    startPurchase(((Purchase) list.get(0)).c());
                }
            } else if (ordinal == 1) {
                ViewUtils.showToast(this, getString(R.string.order_canceled));
            } else if (ordinal == 3 || ordinal == 6) {
                ViewUtils.showToast(this, getString(R.string.order_time_out));
            } else if (ordinal == 7) {
                // Acknowledges the first purchase's token without reading its order id.
                startPurchase(((Purchase) list.get(0)).c());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /** Settles the purchase for the token; DispatchAdapter stores the order id. */
    public void startPurchase(String token) {
        loadingDialog.show();
        ConsumeParams consumeParams = new ConsumeParams(3);
        consumeParams.purchaseToken = token;
        // DispatchAdapter kind 8 receives the acknowledgement result; the dialog shown above stays
        // up until something else hides it.
        billingClient.acknowledgePurchase(new DispatchAdapter(8, this), consumeParams);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a user action for the ad config before the screen closes.
        MyApplication.instance.adConfig.recordAction();
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        loadingDialog.dismiss();
        if (adTimer != null) {
            adTimer.cancel();
        }
        // Cancelling stops onFinish from acting on the dialog after the screen is gone.
        loadTimer.cancel();
        billingClient.endConnection();
        super.onDestroy();
    }
}
