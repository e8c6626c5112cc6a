package com.example.dreamspeak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.example.dreamspeak.MainActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.belvavik.CacheTarget;
import app.listeners.CallbackAdapter;
import app.purchases.ConsumeParams;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import app.billing.ProductDetails;
import app.listeners.ProVersionClickListener;
import app.listeners.ProVersionUiRunnable;

/**
 * The Pro (ad-free) subscription screen. It connects to billing (CacheTarget queries the
 * subscription, MultiTaskCallback kind 3 receives it), buys it (ProVersionClickListener 0),
 * restores it (1), and closes (the close icon and back). A completed purchase goes through
 * CallbackAdapter.onResult, which stores the subscription and moves on.
 */
public class ProVersionActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_VALUE = 0;

    /** The views of activity_pro_version. */
    public static final class Binding {
        public Button buyButton;
        public Button restoreButton;
        public ProgressBar progressBar;
        public TextView priceText;
    }

    public ProVersionActivity activity;
    public Binding binding;
    /** True once the subscription's details are there, so a purchase flow can start. */
    public boolean processing;
    /** The subscription's product details (offers and their tokens). */
    public ProductDetails billingListener;
    public BillingClientImpl billingClient;
    public List purchases;
    public boolean isFromSetting;

    /** Back moves on like a finished purchase would; action 2 removes it. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            callNextActivity();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        activity = this;
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        binding = new Binding();
        binding.buyButton = findViewById(R.id.btnBuy);
        binding.restoreButton = findViewById(R.id.btnRestore);
        binding.progressBar = findViewById(R.id.progressBar);
        binding.priceText = findViewById(R.id.tvPrice);

        binding.buyButton.setOnClickListener(new ProVersionClickListener(this, 0));
        binding.restoreButton.setOnClickListener(new ProVersionClickListener(this, 1));
        // Close leaves like back does (action 2 only drops the back callback).
        findViewById(R.id.ivClose).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvTerms).setOnClickListener(new ProVersionClickListener(this, 3));
        a().a(this, backCallback);

        binding.progressBar.setVisibility(View.VISIBLE);
        BillingClientBuilder clientBuilder = new BillingClientBuilder(this);
        clientBuilder.enablePendingPurchases();
        clientBuilder.listener = this;
        billingClient = clientBuilder.build();
        billingClient.startConnection(new CacheTarget(30, this));
    }

    /** Purchases of the buy flow: a bought subscription is acknowledged; otherwise buy comes back. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        if (result.responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            // Each purchase is acknowledged; CallbackAdapter.onResult then stores the
            // subscription (the k_2 holder carries this activity).
            for (Object purchase : purchases) {
                ConsumeParams params = new ConsumeParams(3);
                params.purchaseToken = ((Purchase) purchase).c();
                billingClient.consumePurchaseAsync(params,
                        new CallbackAdapter(20, new android.support.v4.media.k_2(this, billingClient, 25)));
            }
        } else {
            runOnUiThread(new ProVersionUiRunnable(this, 0));
            runOnUiThread(this::hideProgress);
        }
    }

    /** Shows the subscription's price: the first pricing phase of its first offer. */
    public final void showPrice() {
        org.json.JSONArray offers = billingListener.json.optJSONArray("subscriptionOfferDetails");
        org.json.JSONObject phase = offers == null ? null : offers.optJSONObject(0).optJSONArray("pricingPhases").optJSONObject(0);
        if (phase != null) {
            binding.priceText.setText(getString(R.string.pro_price, phase.optString("formattedPrice")));
        }
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** Leaves the screen for home, where the ads are gone after a purchase. */
    public final void callNextActivity() {
        backCallback.remove();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
