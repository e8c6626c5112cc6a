// Stand-in for the Mobile Ads SDK NativeAdOptions parcel.
package com.google.android.gms.internal.ads;

public final class hk {
    public hk(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, app.ads.binder.x2_2 videoOptions, boolean customMuteThisAd,
            int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int swipeToClick) {
    }
}
