package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;

/**
 * Connection of the healing player screen (kind 3) to the media service: it records whether the
 * service is bound and running.
 */
public final class h_2 implements ServiceConnection {

    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((HealingSoundPlayActivity) target).serviceRunning = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((HealingSoundPlayActivity) target).serviceRunning = false;
    }
}
