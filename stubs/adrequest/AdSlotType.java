// Stand-in for the Mobile Ads SDK AdFormat.
package adrequest;

public enum AdSlotType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN_AD
}
