/*
 * Shows the relaxing-sounds introduction screen. It styles the app bar and button texts through
 * FontApplier, puts the intro text into a DocumentView, and wires the back icon and the Next
 * button to one shared click listener class. For users without a subscription it may also start
 * loading a native ad into the bottom containers, and it hides those containers when the ad tag is
 * off or the loader cannot be built. Back presses are reported to the app's ad configuration
 * before the default handling runs.
 */
package com.example.dreamspeak.healingSound;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import healing.IntroClickListener;

import app.font.FontApplier;

import app.config.AdConfig;

import app.listeners.MultiTaskCallback;

import app.ads.ListTileNativeAd;

public class HealingSoundIntroActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public FontApplier fontHelper;
    public View appBar;
    public TextView nextView;
    public ListTileNativeAd nativeAdLoader;
    public final MultiTaskCallback taskCallback = new MultiTaskCallback(9, this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onBackPressed() {
        // Reports the back press to the app-wide ad configuration before the default handling
        // finishes the screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healing_sound_intro);
        fontHelper = new FontApplier(this, 5, 0);
        Log.d("relaxing_sound_content",getString(R.string.relaxing_sound_content));

        // The title text set here is replaced by the relaxing-sounds title further down, because
        // the later setText wins.
        fontHelper.applyText((TextView) this.findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvNext), this.getString(R.string.txt_next));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvSkip), this.getString(R.string.txt_skip));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvAskDream), this.getString(R.string.ask_dream_underLine));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvAdLoading), this.getString(R.string.tvAdLoading));

        // The intro body is set directly through DocumentView.setText rather than through the font
        // helper.
        DocumentView tvContent = this.findViewById(R.id.tvDreamSound);
        tvContent.setText(this.getString(R.string.relaxing_sound_content));

        appBar = this.findViewById(R.id.appBar);
        nextView = this.findViewById(R.id.tvNext);
        // INVISIBLE keeps the Skip slot's space in the bar, while GONE removes the menu and speech
        // buttons from the layout entirely.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(this.getString(R.string.txt_relaxing_sounds));
        // One IntroClickListener class serves both controls; its second argument, 1 here and 0 for
        // Next, tells them apart.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new IntroClickListener(this, 1));
        nextView.setOnClickListener(new IntroClickListener(this, 0));

        // Subscribers skip the whole ad block, so the root and banner containers keep the
        // visibility set in the layout.
        if (!MyApplication.instance.isSubscribed()) {
            LinearLayout rootLayout = this.findViewById(R.id.rootView);
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

            if (AdConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                rootLayout.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);

                try {
                    // The ad unit id comes from a tag specific to this intro screen, and the
                    // shared native fallback id is passed as the second choice.
                    String adUnitId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_healing_music_intro");
                    String secondaryId = MyApplication.instance.adConfig.getNativeFallbackId();
                    nativeAdLoader = new ListTileNativeAd(this, adUnitId, secondaryId, 1,
                            new android.support.v4.media.session.q_2(this, rootLayout, bannerContainer, 27));
                } catch (Exception e) {
                    // If building the loader throws, both containers are hidden so the screen
                    // shows no empty ad area.
                    rootLayout.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);
                }
            } else {
                rootLayout.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
