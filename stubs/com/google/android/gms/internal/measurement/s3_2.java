// Stand-in for the Mobile Ads SDK AdManagerInterstitialAdLoadCallback.
package com.google.android.gms.internal.measurement;

public abstract class s3_2 extends a6.a_2 {
}
