// Stand-in for androidx.appcompat.app.AppCompatActivity (with FragmentActivity/ComponentActivity parts): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.BackDispatcher;

/**
 * A plain Activity, unlike the real AppCompatActivity: there is no AppCompat delegate, action bar
 * support or lifecycle registry.
 */
public class AppCompatActivity extends Activity {
    public final n_2 mFragments = new n_2(new FragmentManager(this));
    private final BackDispatcher backDispatcher = new BackDispatcher(super::onBackPressed);

    /** getOnBackPressedDispatcher */
    public final BackDispatcher a() {
        return backDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments.getSupportFragmentManager();
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.activityStopped();
    }
}
