// Stand-in for the Mobile Ads SDK's worker thread (kind, payload); the ads stand-in sends nothing, so it only runs.
package workers;

public final class BackgroundThread extends Thread {
    public final int kind;
    public final Object payload;

    public BackgroundThread(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
