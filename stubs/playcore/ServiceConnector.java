// Stand-in for Play Core's service connection: requests run on its own handler thread.
package playcore;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnector {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
