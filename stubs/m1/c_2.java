// Stand-in for androidx.media's NotificationCompat.MediaStyle (obfuscated name); the builder applies it as Notification.MediaStyle.
package m1;

public final class c_2 {
}
