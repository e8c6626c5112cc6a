/*
 * When the CancellationSignal it is registered on is cancelled, shows the auth_canceled_by_user
 * toast on the dream book activity; it changes no state and does not navigate.
 */
package app.dream.ui2;

import android.os.CancellationSignal;

import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

public final class DreamBookCancelListener implements CancellationSignal.OnCancelListener {
    public final DreamBookActivity activity;

    public DreamBookCancelListener(DreamBookActivity dreamBookActivity) {
        this.activity = dreamBookActivity;
    }

    @Override
    public final void onCancel() {
        int i = DreamBookActivity.DEFAULT_MODE;
        ViewUtils.showToast(this.activity, this.activity.getString(R.string.auth_canceled_by_user));
    }
}
