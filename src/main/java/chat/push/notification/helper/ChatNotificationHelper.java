/*
 * Builds one notification per chat topic, from a process-wide singleton created on the first
 * getInstance call. The topic id's hash code is both the notification id and the PendingIntent
 * request code. So a later message for the same topic replaces the shown notification and
 * refreshes its tap intent rather than adding a second one. On Android O and later, the
 * high-importance channel with the app's sound is registered before every post.
 */
package chat.push.notification.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.school365.csi.R;

/**
 * Posts the chat push notifications (MyFirebaseMessagingService): one per topic, titled with the topic's name, the
 * newest "sender : message" replacing the one before; a tap opens the given screen (the inbox, which opens the topic).
 */
public class ChatNotificationHelper {

    private static final String CHANNEL_ID = "CHAT_MESSAGES";
    private static ChatNotificationHelper instance;

    private final Context context;

    private ChatNotificationHelper(Context context) {
        // Keeping the application context keeps the static instance from holding on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first calls at the same moment cannot create two instances.
     */
    public static synchronized ChatNotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ChatNotificationHelper(context);
        }
        return instance;
    }

    public void showNotification(String topicId, String topicName, String message, Intent intent) {
        int notificationId = topicId.hashCode();
        // FLAG_UPDATE_CURRENT puts the new intent's extras into an existing PendingIntent with the
        // same request code, so a tap opens the latest topic state; FLAG_IMMUTABLE keeps the
        // receiving app from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Registering an existing id again does not fail, but
        // its sound and importance stay as first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification"),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
            notificationManager.createNotificationChannel(channel);
        }

        // Below Android O the builder's own sound is used instead of the channel's. BigTextStyle
        // lets a long message expand past one line, and auto-cancel dismisses the notification
        // when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setContentTitle(topicName)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }
}
