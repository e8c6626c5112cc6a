package app.prayer.ui;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.q_2;
import android.view.View;
import android.view.ViewGroup;

import com.example.dreamspeak.prayers.PrayerIntroActivity;

import java.util.Arrays;

import javax.inject.Provider;

import app.ads.NativeAdListener;

/**
 * Roles by kind. 1: an entry of linkedlist.DoublyLinkedList (element, next, previous). 0: the
 * prayer intro screen's native-ad listener (element the screen, next its ad root, previous the
 * ad container). 13: a provider node of the dependency graph built for the font applier, giving
 * the values of its three providers (element, next, previous).
 */
public final class Node implements Provider, NativeAdListener {

    public final int kind;
    public Object element;
    public Object next;
    public Object previous;

    public Node(Object element, Object next, Object previous, int kind) {
        this.kind = kind;
        this.element = element;
        this.next = next;
        this.previous = previous;
    }

    public Node(Object element, Object next, Object previous, int kind, int unused) {
        this(element, next, previous, kind);
    }

    @Override
    public Object get() {
        return Arrays.asList(((Provider) element).get(), ((Provider) next).get(), ((Provider) previous).get());
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
        new Handler(Looper.getMainLooper()).post(() -> showAd(true));
    }

    @Override
    public void onNativeAdFailed() {
        new Handler(Looper.getMainLooper()).post(() -> showAd(false));
    }

    private void showAd(boolean loaded) {
        PrayerIntroActivity activity = (PrayerIntroActivity) element;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View adView = loaded && activity.nativeAd != null ? activity.nativeAd.getAdView() : null;
        q_2.showAd(adView, (View) next, (ViewGroup) previous);
    }
}
