package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;

import java.util.ArrayList;

import app.ads.ListTileNativeAd;
import app.ads.NativeAdListener;

/**
 * Two roles. Built with a Context it is the healing player's media session: G the session
 * (v_2), H the controller side (a q_2 whose G is the g_2 controller), I the session listeners.
 * Built with a screen, a root layout, an ad container and a kind it is that screen's native-ad
 * listener: 24 Affirmations, 25 Connect to Universe, 26 Facts, 27 healing intro, 28 healing
 * player, 29 lesson detail. The ad tile goes into the container; without an ad both hide.
 */
public final class q_2 implements NativeAdListener {

    public final int kind;
    public Object G;
    public Object H;
    public Object I;

    public q_2(Context context, Object token) {
        this.kind = 0;
        v_2 session = new v_2();
        this.G = session;
        this.H = new q_2(new g_2(session));
        this.I = new ArrayList<>();
    }

    private q_2(g_2 controller) {
        this.kind = 0;
        this.G = controller;
    }

    public q_2(Activity activity, ViewGroup root, ViewGroup container, int kind) {
        this.kind = kind;
        this.G = activity;
        this.H = root;
        this.I = container;
    }

    /** setCallback: play and pause from the transport controls reach the callback. */
    public final void L(MediaSession.Callback callback, Object handler) {
        ((v_2) G).callback = callback;
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
        // Posted, because the loader may report while its constructor runs, before the screen
        // has stored it.
        new Handler(Looper.getMainLooper()).post(() -> showAd(loader()));
    }

    @Override
    public void onNativeAdFailed() {
        new Handler(Looper.getMainLooper()).post(() -> showAd(null));
    }

    private ListTileNativeAd loader() {
        switch (kind) {
            case 24:
                return ((AffirmationsActivity) G).nativeAdLoader;
            case 25:
                return ((ConnectUniverseActivity) G).nativeAd;
            case 26:
                return ((FactsActivity) G).nativeAdLoader;
            case 27:
                return ((HealingSoundIntroActivity) G).nativeAdLoader;
            case 28:
                return ((HealingSoundPlayActivity) G).nativeAdLoader;
            default:
                return ((LessonDetailActivity) G).nativeAdLoader;
        }
    }

    private void showAd(ListTileNativeAd loader) {
        Activity activity = (Activity) G;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            showAd(loader == null ? null : loader.getAdView(), (View) H, (ViewGroup) I);
        }
    }

    /**
     * Puts the ad view into the container and shows root and container; with no view both are
     * hidden. Shared by the app's other native-ad listeners.
     */
    public static void showAd(View adView, View root, ViewGroup container) {
        if (adView == null) {
            root.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        root.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }
}
