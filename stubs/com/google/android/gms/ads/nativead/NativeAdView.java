// Stand-in for the Mobile Ads SDK NativeAdView: a plain frame that keeps its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View iconView, headlineView, bodyView, callToActionView;
    private MediaView mediaView;
    private o6.c_2 nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View v) { iconView = v; }
    public View getIconView() { return iconView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setMediaView(MediaView v) { mediaView = v; }
    public MediaView getMediaView() { return mediaView; }

    /**
     * Only stores the ad; the SDK's NativeAdView registers it for impression and click tracking on
     * the asset views.
     */
    public void setNativeAd(o6.c_2 ad) {
        nativeAd = ad;
    }
}
