/*
 * Sends a remark and its attachments to the server as one multipart request from a background
 * IntentService. uploadRemark reads a draft saved under remark_* preference keys, compresses local
 * attachments, totals their sizes and queues the request with Volley; onHandleIntent returns once
 * the request is queued, not when it completes. The three listener classes then report the outcome
 * through the static notificationManager and notificationBuilder, which both notification helpers
 * reassign, so all upload notifications share id 8002 and the channel UPLOADNOTIFICATIONS.
 */
package com.fensaro.userRemarksModule.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class PublishUserRemarkService extends IntentService {

    final static String logTag = PublishUserRemarkService.class.getSimpleName();
    /**
     * Both fields are shared with the listener classes and are only set by the notification
     * helpers, so they stay null until one of those has run.
     */
    static NotificationManager notificationManager;
    static NotificationCompat.Builder notificationBuilder;

    public PublishUserRemarkService() {
        super(PublishUserRemarkService.class.getSimpleName());
    }

    /**
     * Reads the draft, builds the form fields, prepares attachment files and queues the upload. A
     * remark id of "0", also the default when none is stored, selects the add endpoint and omits
     * remark_id; any other id selects the edit endpoint and is sent. A JSONException, e.g. from a
     * stored file list that is not a JSON array, ends the method with a failure notification
     * before anything is queued.
     */
    public void uploadRemark() {
        try {

            // Posts the ongoing progress notification at 0 of 100 and creates the builder that
            // PublishProgressListener later updates.
            showUploadNotification(getApplicationContext(), 8002, "0", "100");

            Toast.makeText(MyApplication.getAppContext(), "uploading in background", Toast.LENGTH_SHORT).show();

            String remark_id = PrefsHelper.get("remark_remark_id", "0");
            String role_id = PrefsHelper.get("remark_role_id", "");
            String institute_id = PrefsHelper.get("remark_institute_id", "");
            String year_id = PrefsHelper.get("remark_year_id", "");
            String institute_user_id = PrefsHelper.get("remark_institute_user_id", "");
            String creator_id = PrefsHelper.get("remark_creator_id", "");
            String category_id = PrefsHelper.get("remark_category_id", "");
            String type_id = PrefsHelper.get("remark_type_id", "");
            String date = PrefsHelper.get("remark_date", "");
            String is_public = PrefsHelper.get("remark_is_public", "");
            String institute_achievement = PrefsHelper.get("remark_institute_achievement", "");
            String remark_title = PrefsHelper.get("remark_title", "");
            String remark_description = PrefsHelper.get("remark_description", "");
            String send_notification = PrefsHelper.get("remark_send_notification", "");
            JSONArray files = new JSONArray(PrefsHelper.get("remark_files", ""));

            String url = remark_id.equalsIgnoreCase("0") ? "https://school.example/api/user_remark/add_remark"
                    : "https://school.example/api/user_remark/edit_remark";

            Map<String, String> params = new HashMap<>();
            if (!remark_id.equalsIgnoreCase("0")) {
                params.put("remark_id", String.valueOf(remark_id));
            }
            params.put("role_id", role_id);
            params.put("institute_id", institute_id);
            params.put("year_id", year_id);
            params.put("institute_user_id", institute_user_id);
            params.put("creator_id", creator_id);
            params.put("category_id", "" + category_id);
            params.put("type_id", "" + type_id);
            params.put("date", date);
            params.put("is_public", is_public);
            params.put("institute_achievement", institute_achievement);
            params.put("remark_title", remark_title);
            params.put("remark_description", remark_description);
            params.put("send_notification", send_notification);

            // Copies each entry as a JSON object; the loops below read file_path from every entry
            // of this copy.
            JSONArray files_new = new JSONArray();
            for (int i = 0; i < files.length(); i++) {
                files_new.put(files.optJSONObject(i));
            }

            // only local files are compressed and attached; remote URLs are skipped
            File file[] = new File[files_new.length()];
            // file[] is index-aligned with files_new. Slots for remote paths stay null, and a
            // failed compression sends the original file when there is one on disk (a picked
            // document's content URI names none, so its slot stays null).
            for (int i = 0; i < files_new.length(); i++) {
                if (
                        !files_new.optJSONObject(i).optString("file_path").contains("http://") &&
                                !files_new.optJSONObject(i).optString("file_path").contains("https://") &&
                                !files_new.optJSONObject(i).optString("file_path").contains("HTTP://") &&
                                !files_new.optJSONObject(i).optString("file_path").contains("HTTPS://")) {
                    try {
                        // Each local file is re-encoded as WEBP at quality 75 into a compressed
                        // folder under the app storage path, and that output file is what gets
                        // uploaded.
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(75);
                        compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAppStoragePath(getApplicationContext()) + "/compressed/");
                        file[i] = compressor.compressToFile(new File(files_new.optJSONObject(i).optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        File original = new File(files_new.optJSONObject(i).optString("file_path"));
                        if (original.exists()) {
                            file[i] = original;
                        }
                    }
                }
            }

            // This is the total bytes of the files to send and becomes the progress maximum.
            // For example, 1,048,576 + 524,288 = 1,572,864 bytes, shown as "1.50 MB".
            long finalSize = 0;
            // Null slots, from remote paths or failed compressions with no file on disk, add
            // nothing, so the total counts only what is attached.
            for (File cFile : file) {
                if (cFile != null) {
                    finalSize += cFile.length();
                    Log.d(logTag, "callWebserviceRemarkPublish: === " + cFile.getName() + " === size === " + cFile.length());
                }
            }
            Log.d(logTag, "callWebserviceRemarkPublish: === final size === " + finalSize);

            AppUtils.logRequest("callWebserviceUSerRemarkPublish", url, params);
            // Attachments go under the form field media[]; the listeners get the remark id to word
            // the outcome and the byte total to scale the progress bar.
            Request<JSONObject> joinDi = new MultipartRequest(url,
                    new PublishSuccessListener(this, remark_id), new PublishErrorListener(this), file, params, "media[]", new PublishProgressListener(this, finalSize));
            // 20,000 ms timeout with 0 retries, so a timed-out upload is reported once through
            // PublishErrorListener and is not sent again.
            joinDi.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(joinDi, "callWebserviceUSerRemarkPublish");
        } catch (JSONException e) {
            e.printStackTrace();
            showResultNotification(getApplicationContext(), 8002, getResources().getString(R.string.remark), getResources().getString(R.string.something_went_wrong_));
        }
    }

    /**
     * Runs on the IntentService worker thread; because uploadRemark only queues the request, this
     * returns before the server replies.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        uploadRemark();
        Log.i(logTag, "onHandleIntent: doPublishUploadRemark");
    }

    /**
     * Rebuilds the shared builder as an ongoing "Uploading..." notification with a progress bar
     * and posts it. progress and max are decimal strings; an empty one falls back to 0 or 100, and
     * a non-numeric one throws NumberFormatException. On Android 8.0 and later a notification
     * needs its channel, so the channel is registered with low importance before notify.
     */
    public static void showUploadNotification(Context context, int notification_id, String progress, String max) {

        notificationBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Uploading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle("Uploading...");
        notificationBuilder.setWhen(parseDateMillis(""));
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setProgress(Integer.valueOf(max.isEmpty() ? "100" : max), Integer.valueOf(progress.isEmpty() ? "0" : progress), false).setContentText("Preparing...");

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setDescription("Example Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notification_id, notificationBuilder.build());
    }

    /**
     * Replaces the shared builder with a plain result notification carrying the given title and
     * message and posts it under notification_id; unlike the upload notification it is not
     * ongoing, so the user can dismiss it. Here the channel is registered with high importance,
     * under the same id as the upload channel.
     */
    public static void showResultNotification(Context context, int notification_id, String title, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Uploading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setWhen(parseDateMillis(""));
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription("Example Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notification_id, notificationBuilder.build());
    }

    /**
     * Converts yyyy-MM-dd HH:mm:ss text to epoch milliseconds in the default time zone; any
     * exception during parsing is printed and the method returns 0 instead.
     */
    private static long parseDateMillis(String dateText) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long millis = 0;
        try {
            millis = fmt.parse(dateText).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Converts bytes to megabytes by dividing by 1024 twice and keeps two decimals, e.g. 3,000,000
     * bytes gives 2.861... and returns "2.86 MB".
     */
    public static String formatMegabytes(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        String temp = df.format(bytes / 1024.0 / 1024.0);
        return String.format("%s " + "MB", temp);
    }

}
