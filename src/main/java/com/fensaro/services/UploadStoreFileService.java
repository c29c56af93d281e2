/*
 * Uploads the store attachments listed in the storeFileList preference as one multipart request
 * and reports through the store listeners. It starts from onCreate: it shows the shared uploading
 * notification, builds the file array and form parameters from preferences, and queues the
 * request. Any exception while building goes through StoreUploadErrorListener, so the same flag
 * reset and retry notification run on both failure paths.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.UserSession;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadStoreFileService extends IntentService {

    static final String TAG = "UploadStoreFileService";
    public UploadStoreFileService() {
        super("UploadStoreFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        uploadStoreFiles();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }


    /**
     * The ids come from preferences: user_id falls back to the session's id, store_id to an empty
     * string and class_id to "0".
     */
    public void uploadStoreFiles() {
        CommonUtil.showUploadingNotification();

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

            // The brackets are stripped but the comma-space separator stays, e.g. "a.jpg, b.jpg".
            String file_name = names.toString().replace("[", "").replace("]", "");

            Map<String, String> params = new HashMap<>();
            String useraId = new UserSession(MyApplication.getAppContext()).getUserId();
            params.put("user_id", PrefsHelper.get("user_id", useraId));
            params.put("store_id", PrefsHelper.get("storeUploadId", ""));
            params.put("file_name_list", file_name);
            params.put("class_id", PrefsHelper.get("class_id", "0"));
            params.put("name", "demo");
            params.put("types", PrefsHelper.get("storeType", ""));


            ArrayList<String> secure = new ArrayList<>();
            for (int i = 0; i < attachmentArray.length(); i++) {
                filesToUpload[i] = new File(attachmentArray.optJSONObject(i).optString("file_path"));
                names.add(filesToUpload[i].getName());
                secure.add(attachmentArray.optJSONObject(i).optString("secure"));
            }

            // Spaces are also removed, so the secure values follow file order as "1,0,1".
            String s = secure.toString().replace("[", "").replace("]", "").replace(" ", "");
            params.put("secure", s);

            // Built without a progress callback, unlike the material upload.
            Request<JSONObject> request = new MultipartRequest("https://portal.example/api/upload_material", new StoreUploadSuccessListener(this), new StoreUploadErrorListener(this), filesToUpload, params, "materalfile[]");

            Log.e(TAG, "doStoreUpload: "+params);
            // Timeout of 300000 ms, up to 2 retries and Volley's default backoff multiplier, so a
            // stalled upload can take several attempts before StoreUploadErrorListener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(request, "doUploadStore");
        } catch (Exception e){
            e.printStackTrace();
            // Wrapping the exception in a VolleyError runs the same cleanup as a network failure:
            // the flag is cleared, notification 101 is cancelled and a retry of type "7" is shown.
            new StoreUploadErrorListener(this).onErrorResponse(new VolleyError(e));
        }
    }

}
