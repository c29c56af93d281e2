/*
 * Uploads the gallery files listed in preferences as one multipart Volley request to the image
 * upload endpoint. Paths with a listed video extension are sent as they are. Every other file is
 * first re-encoded to JPEG by Compressor into a compressed folder in app storage. Type, album,
 * title and user come from preference keys, and the success and error listeners receive this
 * service.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UploadGalleryFileService extends IntentService {
    static final String TAG = UploadGalleryFileService.class.getSimpleName();

    public UploadGalleryFileService() {
        super("UploadGalleryFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        uploadGalleryFiles();
        Log.i(TAG, "onHandleIntent: ");
    }

    public void uploadGalleryFiles() {
        try {
            // The notification and the toast appear before the list is read, so they show even
            // when parsing fails.
            CommonUtil.showUploadNotification();
            Toast.makeText(MyApplication.getAppContext(), "uploading in background", Toast.LENGTH_SHORT).show();
            // A stored value that is not a JSON array throws JSONException, which is only logged,
            // so nothing is uploaded.
            JSONArray galleryFiles = new JSONArray(PrefsHelper.get("g_file_list", ""));
            File[] files = new File[galleryFiles.length()];
            List<String> fileNames = new ArrayList<>();

            for (int i = 0; i < galleryFiles.length(); i++) {
                // Extensions are compared ignoring case, so clip.MP4 counts as a video.
                String fileExtension = AppUtils.getFileExtension(galleryFiles.optJSONObject(i).optString("file_path"));
                if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv")
                        || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov")
                        || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg")
                        || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2")
                        || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")) {
                    files[i] = new File(galleryFiles.optJSONObject(i).optString("file_path"));
                } else {
                    // images are re-encoded as JPEG before upload; one that fails to compress is
                    // sent as it is
                    try {
                        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getApplicationContext());
                        // Quality 100 keeps the image close to its source, while the JPEG format
                        // still converts images such as PNG files.
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        // The compressed copy is written under a compressed subfolder of the app's
                        // storage path, and that copy replaces the source in the upload.
                        compressor.setDestinationDirectoryPath(CommonUtil.getStoragePath(getApplicationContext()) + "/compressed/");
                        files[i] = compressor.compressToFile(new File(galleryFiles.optJSONObject(i).optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        files[i] = new File(galleryFiles.optJSONObject(i).optString("file_path"));
                    }
                }

                fileNames.add(files[i].getName());
            }
            final Map<String, String> params = new HashMap();
            params.put("types", PrefsHelper.get("g_type", ""));
            params.put("albumId", PrefsHelper.get("g_albumid", ""));
            params.put("title", PrefsHelper.get("g_title", ""));
            // The user id is read from the key user112.
            params.put("user_id", PrefsHelper.get("user112", ""));

            MultipartRequest multipartRequest = new MultipartRequest("https://school-portal.example/api/upload_images", new GalleryUploadSuccessListener(this), new GalleryUploadErrorListener(this), files,
                    params, "image[]");
            Log.i(TAG, "doGalleryPhotos: params >> " + params);
            // The timeout starts at 300000 ms and doubles on each of up to 2 retries because the
            // backoff multiplier is 1.
            multipartRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUpload1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
