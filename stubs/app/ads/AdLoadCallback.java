// Stand-in for the Mobile Ads SDK OnPaidEventListener (no ad is served, so no paid event is ever sent).
package app.ads;

public interface AdLoadCallback {
}
