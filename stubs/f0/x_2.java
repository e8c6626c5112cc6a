// Stand-in for androidx.core's NotificationCompat.Builder (obfuscated name), building a platform Notification.
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class x_2 {
    private final Context context;
    private final String channelId;
    /** actions */
    public final ArrayList<p_2> b = new ArrayList<>();
    /** content title */
    public CharSequence e;
    /** content text */
    public CharSequence f;
    /** content intent */
    public PendingIntent g;
    /** priority */
    public int j;
    /** the notification whose icon and flags are set directly */
    public final Notification s = new Notification();
    private m1.c_2 style;

    public x_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setFlag */
    public final void c(int flag, boolean on) {
        s.flags = on ? s.flags | flag : s.flags & ~flag;
    }

    /** setStyle */
    public final void e(m1.c_2 style) {
        this.style = style;
    }

    /** build */
    public final Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(j);
        for (p_2 action : b) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        if (style != null) {
            builder.setStyle(new Notification.MediaStyle());
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
