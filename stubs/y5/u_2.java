// Stand-in for a Google Analytics service task (kind 15: report the current screen to the service; recorded, not sent).
package y5;

import android.util.Log;

public final class u_2 implements Runnable {
    public final Object service;
    public final Object data;
    public final int kind;

    public u_2(Object service, Object data, int kind) {
        this.service = service;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.v("FA", "service task " + kind);
    }
}
