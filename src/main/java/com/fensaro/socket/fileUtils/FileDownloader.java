/*
 * Downloads one URL to a local file with Ion while keeping a progress notification and a listener
 * up to date. downloadFile posts a progress notification and captures the builder and manager that
 * call left in the static fields. It then updates them from Ion's progress callback and hands
 * completion to DownloadCallback. Both show methods build a notification on the same channel id,
 * create that channel on Android O and above, and overwrite the static fields, which
 * DownloadCallback later reads. One notification id keys both the progress entry and the final
 * entry of a download.
 */
package com.fensaro.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.fensaro.Utils.AppUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.facebook.FacebookSdk;
import com.school365.csi.R;

import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.RequestBuilder;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Static helper. notificationManager and notificationBuilder are replaced on every show call; each
 * download keeps the builder created for it, so progress updates of overlapping downloads stay
 * separate.
 */
public class FileDownloader {

    /**
     * Overwritten by each show call, and read by DownloadCallback to cancel the progress entry.
     */
    static NotificationManager notificationManager;
    /**
     * Both show methods post to this one channel id and create it.
     */
    private static String channelId = "FILE_DOWNLOADING";
    private static NotificationCompat.Builder notificationBuilder;

    /**
     * fileName goes to AppUtils.getDownloadUrl and also becomes the notification text. The file is
     * written to folderPath + extension, and extension is what the listener receives as its type
     * argument.
     */
    public static void downloadFile(int notificationId, String fileName, String folderPath, String extension,
                                    DownloadListener2 listener) {

        Log.e(com.facebook.login.widget.ProfilePictureView.TAG, "downloadFile:filePath = " + folderPath + extension);
        Log.e(com.facebook.login.widget.ProfilePictureView.TAG, "downloadFile:url = " + fileName);
        // Starting at 0 of 100 shows a bar before Ion reports any size.
        showProgressNotification(FacebookSdk.getApplicationContext(), notificationId, "0", "100", fileName);
        // This must follow showProgressNotification, because that call is what fills the static
        // fields being copied here.
        final NotificationCompat.Builder progressBuilder = notificationBuilder;
        final NotificationManager progressManager = notificationManager;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder<com.koushikdutta.ion.builder.Builders.Any.B> loader = Ion.with(MyApplication.getAppContext());
        loader.load(AppUtils.getDownloadUrl(fileName));
        RequestBuilder ion = (com.koushikdutta.ion.builder.Builders.Any.B) loader;
        // downloaded and total are byte counts, and Math.round turns each into an int, so the
        // bar's maximum is the total size in bytes; for example, 5 MB received of 10 MB shows the
        // bar half full.
        ion.progress((downloaded, total) -> {

            progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false);
            // The text reads in megabytes; for example, 1048576 of 5242880 bytes gives "1.00 MB /
            // 5.00 MB".
            progressBuilder.setContentText((CharSequence) (formatSize(downloaded) + " / " + formatSize(total)));

            Log.d(com.facebook.login.widget.ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
            listener.onProgress(extension, Math.round(downloaded));
            // Posting again under the same id updates the existing entry in place instead of
            // adding a new one.
            progressManager.notify(notificationId, progressBuilder.build());

        });

        ((com.koushikdutta.ion.builder.Builders.Any.B) ion).write(new File(folderPath + extension)).setCallback(new DownloadCallback(notificationId, fileName, listener, extension));
    }

    /**
     * Divides the byte count by 1024 twice and formats the result with two decimals in the default
     * locale; 1572864 gives "1.50 MB" and 0 gives "0.00 MB".
     */
    public static String formatSize(long downloaded) {
        DecimalFormat decim = new DecimalFormat("0.00");
        double from = downloaded;
        double toMegabytes = (from / (1024) / (1024));
        return decim.format(toMegabytes).concat(" MB");
    }

    /**
     * downloaded and total are decimal strings. An empty total means 100 with no text, an empty
     * downloaded means 0, and any other non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static void showProgressNotification(Context context, int notificationId, String downloaded, String total, String file_name) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri notification_sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Downloading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        // Ongoing and not auto-cancelled, so the user can't swipe the entry away; DownloadCallback
        // removes it by id.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle((CharSequence) ("Downloading..."));
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationBuilder.setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false);
        // Progress text appears only when total is non-empty; for example, downloadFile's call
        // shows "0 / 100".
        notificationBuilder.setContentText((CharSequence) (total.isEmpty() ? "" : downloaded + " / " + total));

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on, and creating one with an id that already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "My Notifications";
            String channelDescription = "My Edu Portal Notification";
            // Low importance keeps the channel silent, in line with the null sound set on both the
            // builder and the channel.
            int channelPriority = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelPriority);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder.setSubText(AppUtils.getFileName(file_name));
        // Posting under notificationId lets the progress callback and DownloadCallback address
        // this same entry.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * Posts the final status on a new shared builder under notificationId, replacing the progress
     * notification with the same id.
     */
    public static void showNotification(Context context, int notificationId, String file_name, String status) {

        // Unlike the progress version, this notification is not ongoing and has no progress bar,
        // so the user can dismiss the final status.
        notificationBuilder = new NotificationCompat.Builder(context, channelId);

        Uri notification_sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Downloading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle((CharSequence) file_name);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setContentText((CharSequence) status);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "My Notifications";
            String channelDescription = "My Edu Portal Notification";
            int channelPriority = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelPriority);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * Callback contract for downloadFile; in each method, the type argument receives the extension
     * passed to downloadFile.
     */
    public interface DownloadListener2 {

        void onError(Exception e, String type);

        void onComplete(File file, String type);

        /**
         * downloaded is the running byte count, not a percentage.
         */
        void onProgress(String type, int downloaded);
    }
}
