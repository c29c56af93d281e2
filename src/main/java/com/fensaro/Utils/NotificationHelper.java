/*
 * Posts a notification that opens a given Intent when tapped, on a high-importance channel that
 * plays the app's raw "notification" sound; the sound can also be played alone. showNotification
 * wraps the Intent in a PendingIntent, creates the channel on Android O and later, then builds and
 * posts the notification. Both paths take the sound URI from notificationSound.
 */
package com.fensaro.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.school365.csi.R;

/**
 * Posts the app's push and reminder notifications: a title, the message, a sub text (the
 * institute name or the kind of entry) and the screen the tap opens.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "APP_NOTIFICATIONS";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, String subText, Intent intent) {
        // NEW_TASK lets the Intent start an activity when the context is not an activity;
        // CLEAR_TOP closes any screens above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time cut to int is the request code, so each call gets its own PendingIntent
        // instead of overwriting the extras of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its sound or importance,
            // so edits here take effect only where the channel does not exist yet.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(notificationSound(), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(subText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(notificationSound())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // A time-based ID makes each call a separate notification rather than a replacement of the
        // last one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    public void playNotificationSound() {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, notificationSound());
            // getRingtone can return null when the URI can't be played; any exception is only
            // printed.
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri notificationSound() {
        return Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
    }
}
