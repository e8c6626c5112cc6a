package com.example.dreamspeak.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.InterstitialListener;
import app.listeners.ActivityClickListener;
import app.listeners.CallbackAdapter;
import app.listeners.LauncherRunnable;
import app.listeners.LinkSpan;
import androidx.core.content.ContextCompat;
import viewbinding.ActivityLauncherBinding;

/**
 * The start screen shown after the splash while "pref_disp_start_activity" is set: privacy and
 * terms links and a Start button. Start (ActivityClickListener 2) clears the preference and calls
 * startApplication(); after the loading view the interstitial is shown when loaded, and
 * ContentLoadingActivity opens (CallbackAdapter 1 after the ad, LauncherRunnable otherwise).
 */
public class LauncherActivity extends AppCompatActivity {
    public static final int LAUNCH_CODE = 0;
    /** How long the loading view shows before the ad or the next screen. */
    public static final long LOADING_MS = 1500;
    public ActivityLauncherBinding binding;
    public final InterstitialListener adLoadCallback = new CallbackAdapter(1, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_launcher, null);
        binding = new ActivityLauncherBinding((RelativeLayout) root, root.findViewById(R.id.tvStart),
                root.findViewById(R.id.llLoading), null, null, null, null, null, null, 0);
        setContentView(binding.getRoot());

        TextView privacyText = root.findViewById(R.id.tvPrivacy);
        String label = Html.fromHtml(getString(R.string.txt_agree)).toString();
        SpannableString agreeText = new SpannableString(label);
        linkPart(agreeText, label, getString(R.string.txt_pp), new LinkSpan(this, 0));
        linkPart(agreeText, label, getString(R.string.txt_tos), new LinkSpan(this, 1));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(agreeText);

        ((TextView) binding.startButton).setOnClickListener(new ActivityClickListener(2, this));
    }

    public final void linkPart(SpannableString text, String label, String part, LinkSpan span) {
        int start = label.indexOf(part);
        if (start < 0) return;
        int end = start + part.length();
        text.setSpan(span, start, end, 33);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kButton_Yellow)), start, end, 0);
    }

    /** Shows the loading view; LauncherRunnable then shows the interstitial or moves on. */
    public final void startApplication() {
        ((LinearLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new LauncherRunnable(this, 1), LOADING_MS);
    }
}
