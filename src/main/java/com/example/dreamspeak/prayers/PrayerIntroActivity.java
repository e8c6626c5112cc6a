/*
 * Shows the introduction text for the prayers section with a native ad slot. onCreate styles the
 * labels with one FontApplier, puts the intro string into a justified DocumentView and trims the
 * shared app bar. Back and next clicks go to PrayerIntroClickListener. For unsubscribed users with
 * the native-ad tag enabled, it builds a ListTileNativeAd from the intro-specific ad unit and a
 * fallback id, passing a Node built from both containers. Otherwise, or if building throws, both
 * containers are hidden.
 */
package com.example.dreamspeak.prayers;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.prayer.ui.PrayerIntroClickListener;
import app.prayer.ui.Node;

import app.font.FontApplier;

import app.config.AdConfig;

import app.ads.ListTileNativeAd;

public class PrayerIntroActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in the field initializer, so it exists before onCreate styles the labels.
     */
    public final FontApplier fontApplier = new FontApplier(this, 5, 0);
    public View appBar;
    public TextView nextText;
    /**
     * Kept in a field so the ad object stays referenced while the activity lives.
     */
    public ListTileNativeAd nativeAd;

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_intro);

        TextView mTitle = findViewById(R.id.tvAppBarTitle);
        String title = getResources().getString(R.string.app_name);
        fontApplier.applyText(mTitle, title);

        fontApplier.applyText((TextView) findViewById(R.id.tvNext), getString(R.string.txt_next));
        fontApplier.applyText((TextView) findViewById(R.id.tvSkip), getString(R.string.txt_skip));
        fontApplier.applyText((TextView) findViewById(R.id.tvAskDream), getString(R.string.ask_dream_underLine));
        fontApplier.applyText((TextView) findViewById(R.id.tvAdLoading), getString(R.string.tvAdLoading));

        DocumentView descriptionView = findViewById(R.id.tvDesc);
        descriptionView.setText(getString(R.string.txt_prayer_intro));

        appBar = findViewById(R.id.appBar);
        ImageView bgImage = findViewById(R.id.imgBg);
        nextText = findViewById(R.id.tvNext);

        // The intro screen shows no menu or speech button, and skip stays INVISIBLE so the bar
        // keeps its spacing.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);

        TextView tvTitle = appBar.findViewById(R.id.tvAppBarTitle);
        tvTitle.setText(getString(R.string.txt_divine_prayer));

        // Back uses index 0 of PrayerIntroClickListener and the next label uses index 1.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new PrayerIntroClickListener(this, DEFAULT_VALUE));
        nextText.setOnClickListener(new PrayerIntroClickListener(this, 1));

        if(!MyApplication.instance.isSubscribed())
        {
            LinearLayout nativeAdView = findViewById(R.id.rootView);
            FrameLayout bannerAdView = findViewById(R.id.bannerContainer);

            // Unlike the detail and list screens, which show one slot or the other, this screen
            // shows both containers together when the native-ad tag is enabled.
            boolean isEnabled = AdConfig.isEnabled("tag_dream_app_native_ad_tag");
            if (isEnabled && !MyApplication.instance.isSubscribed())
            {
                nativeAdView.setVisibility(View.VISIBLE);
                bannerAdView.setVisibility(View.VISIBLE);
                try
                {
                    // The ad unit id is looked up under the intro-specific key, and the native
                    // fallback id is passed alongside it.
                    String prayerIntroNativeAdId = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_prayer_intro");
                    String tag = AdConfig.getNativeFallbackId();
                    Node traverseAndCheckVisibility = new Node(PrayerIntroActivity.this, nativeAdView, bannerAdView, 0);
                    nativeAd = new ListTileNativeAd(PrayerIntroActivity.this, prayerIntroNativeAdId, tag, 1, traverseAndCheckVisibility);
                }
                catch (Exception e)
                {
                    // Any failure while building the ad hides both containers, so a failed build
                    // leaves no empty ad area.
                    nativeAdView.setVisibility(View.GONE);
                    bannerAdView.setVisibility(View.GONE);
                }
            }
            else
            {
                nativeAdView.setVisibility(View.GONE);
                bannerAdView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
