/*
 * Logs under the "FCM" tag whether the push-topic subscription task succeeded. Nothing else reacts
 * to the outcome.
 */
package messaging;

import android.util.Log;

import com.example.dreamspeak.MainActivity;

import app.async.OnCompleteListener;
import tasks.Task;

/** Result of the home screen's subscription to the general push topic (kind 26): logged. */
public final class TopicSubscribeListener implements OnCompleteListener {
    public final int kind;
    public final MainActivity activity;

    public TopicSubscribeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // Only the success flag is read. The task's exception is not logged, so the error line
        // carries no cause.
        if (task.isSuccessful()) {
            Log.d("FCM", "Subscribed to Optimize_Dream_App");
        } else {
            Log.e("FCM", "Failed to subscribe to Optimize_Dream_App");
        }
    }
}
