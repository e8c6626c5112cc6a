// Stand-in for androidx.core's NotificationCompat.Action (obfuscated name).
package f0;

import android.app.PendingIntent;

public final class p_2 {
    final int icon;
    final CharSequence title;
    final PendingIntent intent;

    public p_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
