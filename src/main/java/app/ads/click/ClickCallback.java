/*
 * Callbacks for a prepared state, a clicked view, and a dismissal.
 */
package app.ads.click;

import android.view.View;

public interface ClickCallback {
    void onPrepared();

    void onViewClicked(View view);

    void onDismissed();
}
