package g5;

import android.os.Binder;

/**
 * Local binder that MediaPlayerService hands to the healing sound player when it binds.
 */
public final class ContentLoadCallback extends Binder {
}
