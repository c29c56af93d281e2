/*
 * Android service that reacts to start intents by their action string. One action posts a fixed
 * download notification, three actions only log and show a toast, and the stop action leaves the
 * foreground state and stops the service. Every path returns START_STICKY, so the system may
 * restart the service after killing it. Binding is not supported.
 */
package com.fensaro.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.school365.csi.R;

public class ForegroundService extends Service {

    //the ID for the notification channel
    private static String channelId = "NOTIABC";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service, so it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("ForegroundService", "In onDestroy");
        Toast.makeText(this, "Service Detroyed!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        // Actions are matched by exact string, and an action matching none of them falls through
        // to START_STICKY with no effect.
        if (intent.getAction().equals("com.example.foregroundservice.action.startforeground")) {
            Log.i("ForegroundService", "Received Start Foreground Intent ");
            showDownloadNotification(ForegroundService.this);
            Toast.makeText(this, "Service Started!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.example.foregroundservice.action.prev")) {
            Log.i("ForegroundService", "Clicked Previous");
            Toast.makeText(this, "Clicked Previous!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.example.foregroundservice.action.play")) {
            Log.i("ForegroundService", "Clicked Play");
            Toast.makeText(this, "Clicked Play!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.example.foregroundservice.action.next")) {
            Log.i("ForegroundService", "Clicked Next");
            Toast.makeText(this, "Clicked Next!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.example.foregroundservice.action.stopforeground")) {
            Log.i("ForegroundService", "Received Stop Foreground Intent");
            // The true argument removes the foreground notification before stopSelf ends the
            // service, which then receives onDestroy.
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }

    /**
     * Posts one notification with the fixed id 520 on this service's own channel, so posting again
     * replaces the earlier entry rather than adding another.
     */
    public void showDownloadNotification(final Context context) {

        final Uri[] notification_sound_uri = {Uri.parse("android.resource://" + context.getPackageName() + "/2131689474")};

        final String CHANEL_ID = channelId;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANEL_ID);
        mBuilder.setSound(notification_sound_uri[0]);

        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setContentTitle((CharSequence) ("File Downloading....")); // Download start message
        mBuilder.setContentText((CharSequence) ("File Name")); // File name
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On Android O and above, the channel's sound and audio attributes apply instead of
            // the builder's setSound, so the same Uri is set here with notification usage.
            AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Once this channel id exists on a device, later changes here to its importance, sound
            // or vibration are not applied by createNotificationChannel.
            NotificationChannel notificationChannel = new NotificationChannel(CHANEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("File Name");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(notification_sound_uri[0], att);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

        // getSystemService can return null, which is why each use is guarded.
        if (notificationManager != null) {
            notificationManager.notify(520, mBuilder.build());
        }
    }

}
