/*
 * Uploads the material files listed in the storeFileList preference as one multipart Volley
 * request and shows its progress in notification 8003. The work starts in onCreate: it posts a
 * preparing notification, builds the file array and form parameters, and queues the request with
 * listeners that later replace the notification. The static manager and builder are shared with
 * UploadProgressListener and both upload listeners, so they update whichever builder a helper
 * created last.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadMaterialFileService extends IntentService {

    /**
     * Set again by each notification helper call; the listeners and the progress callback use it
     * directly, so a helper must have run in this process first.
     */
    static NotificationManager notificationManager;
    /**
     * Replaced by a new builder on every helper call; after queuing, the preparing builder is the
     * one UploadProgressListener keeps updating.
     */
    static NotificationCompat.Builder progressBuilder;

    public UploadMaterialFileService() {
        super("UploadMaterialFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs once per service creation; the method only builds and queues the request.
        uploadMaterialFiles();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * File paths and secure flags come from the storeFileList JSON, store and class ids from
     * static MaterialStoreListAdapter state, and the user id from the session. Any exception, such
     * as an unparseable list or a non-object element making optJSONObject return null, is caught
     * and shown as the failure notification.
     */
    private void uploadMaterialFiles() {

        UploadMaterialFileService.showPreparingNotification(getApplicationContext(), 8003, "0", "100");

        try {
            JSONArray attachmentArray = new JSONArray(PrefsHelper.get("storeFileList", ""));

            File[] filesToUpload = new File[attachmentArray.length()];

            for (int i = 0; i < attachmentArray.length(); i++) {
                filesToUpload[i] = new File(attachmentArray.optJSONObject(i).optString("file_path"));
            }

            ArrayList<String> names = new ArrayList<>();

            for (int i = 0; i < attachmentArray.length(); i++) {
                filesToUpload[i] = new File(attachmentArray.optJSONObject(i).optString("file_path"));
                names.add(filesToUpload[i].getName());
            }

            // List.toString gives "[a.pdf, b.png]"; stripping the brackets leaves "a.pdf, b.png"
            // with the comma-space kept.
            String file_name = names.toString().replace("[", "").replace("]", "");

            Map<String, String> params = new HashMap<>();
            params.put("user_id", AppUtils.UserSession.getUserId());
            params.put("store_id", String.valueOf(MaterialStoreListAdapter.getStoreId()));
            params.put("file_name_list", file_name);
            params.put("class_id", String.valueOf(MaterialStoreListAdapter.getClassId()));
            params.put("name", "demo");
            params.put("types", PrefsHelper.get("storeType", ""));


            ArrayList<String> secure = new ArrayList<String>();
            for (int i = 0; i < attachmentArray.length(); i++) {
                filesToUpload[i] = new File(attachmentArray.optJSONObject(i).optString("file_path"));
                names.add(filesToUpload[i].getName());
                secure.add(attachmentArray.optJSONObject(i).optString("secure"));
            }

            // Spaces are removed too, so secure flags ["1","0"] become "1,0", in the same order as
            // the files.
            String s = secure.toString().replace("[", "").replace("]", "").replace(" ", "");
            params.put("secure", s);

            // The sum of all file lengths becomes the progress maximum; a path with no file counts
            // 0 through File.length.
            long totalSize = 0;

            for(File file : filesToUpload) {
                if(file != null) {
                    totalSize += file.length();
                    Log.d("UploadMaterialFileService", "callWebserviceRemarkPublish: === "+file.getName()+" === size === "+file.length());
                }
            }

            // Every file goes under the repeated part name "materalfile[]" with the form
            // parameters alongside, and the progress listener gets the byte total computed above.
            Request<JSONObject> request = new MultipartRequest("https://portal.example/api/upload_material", new MaterialUploadSuccessListener(this), new MaterialUploadErrorListener(this), filesToUpload, params, "materalfile[]",
                    new UploadProgressListener(this, totalSize));

            Log.e("UploadMaterialFileService", "doMaterialFileUpload: "+params);
            // Timeout of 20000 ms and zero retries, so a slow or failed upload reaches
            // MaterialUploadErrorListener after one attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(request, "materialStoreUpload");
        } catch (Exception e){
            e.printStackTrace();
            // It uses the same id 8003, so the failure text replaces the preparing notification
            // instead of adding a second one.
            UploadMaterialFileService.showUploadNotification(getApplicationContext(), 8003, getString(R.string.material_store), getString(R.string.something_went_wrong_));
        }
    }

    /**
     * Divides by 1024 twice and keeps two decimals, e.g. 5242880 bytes gives "5.00 MB" and 1536000
     * gives "1.46 MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(size / 1024.0 / 1024.0) + " MB";
    }

    /**
     * Posts a non-ongoing notification with the given title and text on channel
     * UPLOADNOTIFICATIONS, and replaces any notification with the same id. On Android O and later
     * it creates the channel first, at low importance and with sound off.
     */
    public static void showUploadNotification(Context context, int notificationId, String title, String desc) {

        progressBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri uriSound = Uri.parse(path);
        progressBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        progressBuilder.setTicker("Uploading...");
        progressBuilder.setWhen(0L);
        progressBuilder.setAutoCancel(false);
        progressBuilder.setContentTitle(title);
        progressBuilder.setWhen(parseDateToMillis(""));
        progressBuilder.setSound((Uri) null);
        progressBuilder.setContentText(desc);
        progressBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannel.setDescription("Edu Portal Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null,null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notificationId, progressBuilder.build());
    }


    /**
     * Reads the input in the device's default time zone, because the format sets none, and returns
     * epoch milliseconds; any failure prints the trace and returns 0.
     */
    private static long parseDateToMillis(String input) {
        // Default input format yyyy-MM-dd HH:mm:ss

        long timeInMillis = 0;
        SimpleDateFormat eventDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date d = eventDateFormat.parse(input);
            timeInMillis = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * Like showUploadNotification, but the notification is ongoing, reads Preparing... and has a
     * determinate bar. Progress and max arrive as strings: an empty one falls back to 0 or 100,
     * and other non-numeric text throws NumberFormatException to the caller.
     */
    public static void showPreparingNotification(Context context, int notificationId, String progress, String max) {
        progressBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri uriSound = Uri.parse(path);
        progressBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        progressBuilder.setTicker("Uploading...");
        progressBuilder.setWhen(0L);
        progressBuilder.setAutoCancel(false);
        progressBuilder.setOngoing(true);
        progressBuilder.setContentTitle("Uploading...");
        progressBuilder.setWhen(parseDateToMillis(""));
        progressBuilder.setSound((Uri) null);
        progressBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        // setProgress takes max first, so ("0", "100") shows an empty bar out of 100.
        progressBuilder.setProgress(
                Integer.valueOf(max.isEmpty() ? "100" : max),
                Integer.valueOf(progress.isEmpty() ? "0" : progress),
                false);
        progressBuilder.setContentText("Preparing...");

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannel.setDescription("Edu Portal Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null,null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notificationId, progressBuilder.build());
    }
}
