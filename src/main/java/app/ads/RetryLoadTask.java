/*
 * Posted by InterstitialHolder when a unit id is empty. It clears the matching ad field (kind 0
 * clears the primary, any other kind the secondary) and reports onAdLoadFailed. It issues no new
 * request.
 */
package app.ads;

public final class RetryLoadTask implements Runnable {
    public final int kind;
    public final InterstitialHolder owner;

    public RetryLoadTask(InterstitialHolder interstitialHolder, int retryLoading) {
        this.kind = retryLoading;
        this.owner = interstitialHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        InterstitialHolder owner = this.owner;
        switch (kind) {
            case 0:
                owner.primaryInterstitial = null;
                owner.listener.onAdLoadFailed();
                return;
            default:
                owner.secondaryInterstitial = null;
                owner.listener.onAdLoadFailed();
                return;
        }
    }
}
