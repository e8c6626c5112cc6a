/*
 * Confirms a submitted dream request. It shows the order id passed in the "orderID" intent extra
 * and opens a loader dialog whose completion goes to a CallbackAdapter. It hides most app-bar
 * controls and, for users who are not subscribed, fills a native or banner ad slot the same way as
 * the request screen. It also sets two MyApplication flags and, on back, returns to MainActivity
 * rather than the previous screen.
 */
package com.example.dreamspeak.askDream;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.BannerAdHolder;
import askdream.AdSlotLoader;
import app.data.PrefStore;
import app.listeners.ActivityClickListener;
import app.listeners.CallbackAdapter;

import app.font.FontApplier;

import app.dialogs.LoaderDialog;

public class AskDreamResultActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * Replaced in onCreate by the intent extra, which is null when "orderID" was not supplied.
     */
    public String orderId = "";
    public LoaderDialog loadingDialog;

    public View appBar;

    public FontApplier viewStyler;

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        Intent intent = new Intent(AskDreamResultActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_dream_result);
        viewStyler = new FontApplier(this, 5, 0);
        FontApplier.applyText(findViewById(R.id.tvAppBarTitle),getResources().getString(R.string.app_name));


        viewStyler.applyText(findViewById(R.id.tvOrderIdLabel),getString(R.string.order_id));
        // The value view briefly gets the label text, and the setText call below replaces it with
        // the real order id.
        viewStyler.applyText(findViewById(R.id.tvOrderIdValue),getString(R.string.order_id));

        viewStyler.applyText(findViewById(R.id.tvThanks),getString(R.string.thank_you_for_submission));
        viewStyler.applyText(findViewById(R.id.tvMessageStr),getString(R.string.thanks_pro_new));
        viewStyler.applyText(findViewById(R.id.happyDreaming),getString(R.string.happy_dreaming));

        Log.e("InAppPur", "startNextActivity 5 " + new Date());


        orderId = getIntent().getStringExtra("orderID");
        appBar = findViewById(R.id.appBar);
        ((TextView) findViewById(R.id.tvOrderIdValue)).setText(orderId);
        MyApplication.appOpenAdFlag = "0";

        loadingDialog = new LoaderDialog();
        // The loader appears as soon as the screen opens. The same LoaderDialog instance is kept
        // in the field so onDestroy can dismiss its dialog.
        loadingDialog.show(this, getString(R.string.dream_req_submitted), getString(R.string.submitting), R.drawable.loader_ask_dream, new CallbackAdapter(5, this));

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.req_submitted));

        appBar.findViewById(R.id.ivBack).setOnClickListener(new ActivityClickListener(5, this));

        // Same ad choice as the request screen: the native slot loads through a one-shot executor
        // unless the preference is false, in which case a detached banner is used or the slot is
        // hidden.
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            FrameLayout nativeLayout = findViewById(R.id.nativeContainer);
            SharedPreferences prefs = PrefStore.open(this).prefs;
            //checking our ad flag is true or not
            if (prefs.getBoolean("tag_show_our_ad_bottom", true)) {
                frameLayout.setVisibility(View.GONE);
                nativeLayout.setVisibility(View.VISIBLE);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new AdSlotLoader(this, nativeLayout, frameLayout));
                executor.shutdown();

            } else {
                frameLayout.setVisibility(View.VISIBLE);
                nativeLayout.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        BannerAdHolder adHolder = new BannerAdHolder(this);
                        View adView = adHolder.detachBannerView();
                        if (adView != null) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        MyApplication.canShowAutoRate = true;

    }

    @Override
    public final void onDestroy() {

        // The null check covers the case where onCreate did not reach the point where the loader
        // is created.
        if (loadingDialog!=null){
            loadingDialog.dialog.dismiss();
        }

        super.onDestroy();
    }
}
