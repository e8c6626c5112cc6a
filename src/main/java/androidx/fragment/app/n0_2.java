package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.application.MyApplication;

/**
 * The app's back-press callbacks, registered with the activity's dispatcher (a().a(this, cb)) and
 * also reached from the screens' back buttons (a().onBackPressed()). Kind: 1 content loading, 2 dream report,
 * 3 general dream error, 6 submitted page. The screen is kept in e.
 */
public final class n0_2 extends OnBackPressedCallback {

    public final int kind;
    public final Activity e;

    public n0_2(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
        this.e = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                // Nothing is behind the loading screen: back leaves the app.
                e.finishAffinity();
                return;
            case 6:
                // The request was sent and the form is gone: back returns to the home screen.
                e.startActivity(new Intent(e, MainActivity.class));
                e.finish();
                return;
            default:
                MyApplication.instance.adConfig.recordAction();
                e.finish();
                return;
        }
    }
}
