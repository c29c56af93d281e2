/*
 * Downloads a URL to a file with Ion while showing a progress notification, then hands the outcome
 * to a DownloadCallback. downloadFile posts an ongoing notification through
 * showDownloadNotification, keeps the builder and manager that call created, and updates that
 * notification from Ion's progress callback. On completion DownloadResultListener cancels it by
 * the same id and posts a completed or failed notice via showDownloadCompleteNotification before
 * calling the callback.
 */
package com.fensaro.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.fensaro.webserviceConstant.MyApplication;
import com.facebook.login.widget.ProfilePictureView;
import com.school365.csi.R;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The builder and manager are static and replaced on every show call. Each download keeps the
 * builder created for it, so progress updates of overlapping downloads stay separate.
 */
public class DownloadNotifier{
  /**
   * Package-private so DownloadResultListener can cancel the progress notification; holds the
   * manager from the latest show call.
   */
  static NotificationManager notificationManager;
  private static NotificationCompat.Builder notificationBuilder;
  
  /**
   * onSuccess receives the written file; onFailure receives the download's exception, or a
   * FileNotFoundException when no file was left.
   */
  public interface DownloadCallback {
    void onSuccess(final File file);
    
    void onFailure(final Exception exception);
  }
  
  /**
   * Shared by the progress and completion notifications; creating a channel again with an existing
   * id does not add a second one.
   */
  private static String channelId = "NOTIABC";
  
  /**
   * notificationId keys the progress notification, its updates, its cancellation and the final
   * notice, so concurrent downloads need distinct ids.
   */
  public static void downloadFile(final int notificationId, final String url, String filePath, final DownloadCallback callback)
  {
    Log.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath);
    Log.e(ProfilePictureView.TAG, "downloadFile:url = " + url);
    

    // Starts the bar at 0 of 100 with text "0 / 100" until Ion reports real sizes.
    showDownloadNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, "0", "100",url);
    // Captured right after the show call, before another download can overwrite the static fields.
    final NotificationCompat.Builder progressBuilder = notificationBuilder;
    final NotificationManager progressManager = notificationManager;
    Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
    com.koushikdutta.ion.builder.LoadBuilder<com.koushikdutta.ion.builder.Builders.Any.B> builder = com.koushikdutta.ion.Ion.with(MyApplication.getAppContext());
    builder.load(AppUtils.prepareUrl(url));
    com.koushikdutta.ion.builder.RequestBuilder requestBuilder = (com.koushikdutta.ion.builder.Builders.Any.B) builder;
    // value is bytes received and total bytes expected; setProgress takes the maximum first. At
    // 1,572,864 of 3,145,728 bytes the bar is half full and reads "1.50 MB / 3.00 MB".
    requestBuilder.progress((value, total) -> {
        progressBuilder.setProgress(Math.round(Float.valueOf(total)),Math.round(Float.valueOf(value)),false);
        progressBuilder.setContentText((CharSequence) DownloadNotifier.formatSize(value) +" / "+ DownloadNotifier.formatSize(total));
        Log.d(ProfilePictureView.TAG, "onProgress: ==== Downoad ==  "+Math.round(Float.valueOf(value))+ " === Total === " +Math.round(Float.valueOf(total)));
        progressManager.notify(notificationId, progressBuilder.build());

    });
    ((com.koushikdutta.ion.builder.Builders.Any.B) requestBuilder).write(new File(filePath)).setCallback(new DownloadResultListener(notificationId, url, callback));
  }
  /**
   * Divides bytes by 1024 twice and formats two decimals, rounding half to even with the default
   * locale's separator: 5,000,000 becomes "4.77 MB", 0 becomes "0.00 MB".
   */
  public static String formatSize(long size){
    DecimalFormat dec = new DecimalFormat("0.00");

    return dec.format(size / 1024.0 / 1024.0).concat(" MB");
  }

  /**
   * progress and total are integer text; an empty total gives a 0-to-100 bar with no text, an
   * empty progress counts as 0, and other non-numeric text makes Integer.valueOf throw.
   */
  public static void showDownloadNotification(Context ctx, int notificationId, String progress, String total, String url){
    notificationBuilder  = new NotificationCompat.Builder(ctx, channelId);
    Uri sound_uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/raw/notification");
    notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
    notificationBuilder.setTicker("Downloading...");
    notificationBuilder.setWhen((long) 0);
    notificationBuilder.setAutoCancel(false);
    // Ongoing, so the user cannot swipe it away; DownloadResultListener removes it by cancelling
    // the id.
    notificationBuilder.setOngoing(true);
    notificationBuilder.setContentTitle((CharSequence) "Downloading...");
    notificationBuilder.setWhen(System.currentTimeMillis());
    notificationBuilder.setSound((Uri) null);
    notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
    notificationBuilder.setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(progress.isEmpty() ? "0" : progress), false);
    notificationBuilder.setContentText((CharSequence) (total.isEmpty() ? "" : (progress + " / " + total)));

    notificationManager = (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
    // On API level O and later a notification posted to a channel that does not exist is not
    // shown, so the channel is created before notify.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      String description = "My Class Campus Notification";
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", importance);
      mChannel.setDescription(description);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
      mChannel.enableVibration(false);
      mChannel.setSound(null, null);
      notificationManager.createNotificationChannel(mChannel);
    }

    notificationBuilder.setSubText(AppUtils.fileNameFromUrl(url));
    Notification notification = notificationBuilder.build();
    notificationManager.notify(notificationId, notification);
  }
  /**
   * progress is shown as the title and total as the body; DownloadResultListener passes the file
   * name and a completed or failed message. With no progress bar and not ongoing, the notice stays
   * until dismissed.
   */
  public static void showDownloadCompleteNotification(Context ctx, int notificationId, String progress, String total){
    notificationBuilder  = new NotificationCompat.Builder(ctx, channelId);
    Uri sound_uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/raw/notification");
    notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
    notificationBuilder.setTicker("Downloading...");
    notificationBuilder.setWhen((long) 0);
    notificationBuilder.setAutoCancel(false);
    notificationBuilder.setContentTitle((CharSequence) progress);
    notificationBuilder.setWhen(System.currentTimeMillis());
    notificationBuilder.setSound((Uri) null);
    notificationBuilder.setContentText((CharSequence) (total));
    notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

    notificationManager = (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      String description = "My Class Campus Notification";
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", importance);
      mChannel.setDescription(description);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
      mChannel.enableVibration(false);
      mChannel.setSound(null, null);
      notificationManager.createNotificationChannel(mChannel);
    }

    Notification notification = notificationBuilder.build();
    notificationManager.notify(notificationId, notification);
  }
}
