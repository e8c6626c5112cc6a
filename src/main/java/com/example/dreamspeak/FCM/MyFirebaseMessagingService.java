/*
 * Turns an incoming push message that carries a notification payload into a local notification
 * showing its title and body, which opens SplashActivity in a new task when tapped. Messages
 * without that payload post nothing. The title, body, icon, tap intent and channel id are set on
 * an x_2 instance, and its a() result is posted through NotificationManager under the channel
 * created just before. Any exception along the way is printed and the message is dropped.
 */
package com.example.dreamspeak.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.example.dreamspeak.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hopeitz.nightmare.dream.speaks.R;

import f0.x_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        try {
            String title = "";
            String description = "";
            // A missing title or body becomes an empty string, so x_2.b never receives null.
            if (message.getNotification() != null) {
                RemoteMessage.Notification heading = message.getNotification();
                title = heading.getTitle();
                if (title == null) {
                    title = "";
                }

                RemoteMessage.Notification content = message.getNotification();
                description = content.getBody();
                if (description == null) {
                    description = "";
                }
                // Start SplashActivity in a new task
                Intent intent = new Intent(this, SplashActivity.class);
                // NEW_TASK is needed because the activity is started from a service context, which
                // has no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Android 12 (API 31+) uses an immutable intent, older versions update the current one
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12+
                    pendingIntent = PendingIntent.getActivity(this, 0,
                            intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    // Android 11 and below
                    pendingIntent = PendingIntent.getActivity(this, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // This channel id must match the id of the channel created below so the
                // notification lands in that channel.
                x_2 builder = new x_2(this, "Dream_Speak_Notification");
                builder.s.icon = R.mipmap.ic_launcher;
                builder.e = x_2.b(title);
                builder.f = x_2.b(description);
                builder.c(Notification.FLAG_AUTO_CANCEL, true);

                builder.g = pendingIntent;
                // Get the notification manager and create the channel.
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel;
                notificationChannel = new NotificationChannel(
                        "Dream_Speak_Notification",
                        "Dream_Speak Notification", NotificationManager.IMPORTANCE_HIGH);
                // Calling this on every message is allowed: re-creating a channel with an existing
                // id does not duplicate it or reset the user's settings for it.
                notificationManager.createNotificationChannel(notificationChannel);

                // Show notification.
                Notification notification = builder.a();
                // A fixed id of 0 means each new message replaces the previous notification
                // instead of adding another.
                int notificationId = 0;
                notificationManager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            // Failures are only logged, so a bad message does not crash the service, but it also
            // shows nothing.
            e.printStackTrace();
        }

    }
}
