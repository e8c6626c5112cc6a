// Stand-in for Google Play services' OnCompleteListener.
package app.async;

import tasks.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
