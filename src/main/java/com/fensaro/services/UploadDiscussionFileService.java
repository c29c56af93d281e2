/*
 * Uploads a discussion and its attachments as one multipart Volley request, built from values
 * other screens left in preferences. The check extra chooses the case. True builds a new
 * discussion from the d_ keys and posts to add_discussion. False builds an edit of an existing one
 * from the d_edit_ keys and posts to edit_discussion. In both cases the stored JSON list of paths
 * becomes the File array and a comma-joined file_name_list parameter, and both listeners receive
 * this service, the application context and the same flag.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.common.UserSession;
import com.fensaro.discussionModule.DiscussionTextUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UploadDiscussionFileService extends IntentService {

    String logTag = UploadDiscussionFileService.class.getSimpleName();

    public UploadDiscussionFileService() {
        super("UploadDiscussionFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing check extra counts as false, which selects the edit case.
        Boolean isTeacherUpload = intent.getBooleanExtra("check", false);
        // The application context, not this service, is the context handed on to the listeners.
        uploadDiscussionFiles(MyApplication.getAppContext(),isTeacherUpload);
    }

    public void uploadDiscussionFiles(final Context context, Boolean isTeacherUpload) {
        String url = "";
        try {
            JSONArray discussionFiles;
            File[] files;
            List<String> fileNames = new ArrayList<>();
            final Map<String, String> params = new HashMap();
            if (isTeacherUpload) {
                // A stored value that is not a JSON array throws JSONException, which the catch
                // below only logs, so no request is sent.
                discussionFiles = new JSONArray(PrefsHelper.get("d_file_list", ""));
                // The saved institute_user_id wins, and the UserSession value is only the
                // fallback, although it is built on every call.
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
                params.put("class_id", PrefsHelper.get("class_discusstion_id", ""));
                // Department and year are stored as ints with default 0 and are sent as decimal
                // strings.
                params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
                params.put("institute_id", PrefsHelper.get("institute_id", ""));
                params.put("title", PrefsHelper.get("d_title", ""));
                // Only the description is formatted here, while the edit case formats both title
                // and description.
                params.put("desc", DiscussionTextUtil.formatText(PrefsHelper.get("d_desc", "")));
                params.put("is_comment", PrefsHelper.get("d_can_comment", ""));
                params.put("rquest", "addDiscussion");
                params.put("types", PrefsHelper.get("d_type", ""));
                url = "https://school-portal.example/api/add_discussion";
            } else {
                discussionFiles = new JSONArray(PrefsHelper.get("d_edit_file_list", ""));
                params.put("did", PrefsHelper.get("d_edit_discussion_id", ""));
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
                params.put("c_title", DiscussionTextUtil.formatText(PrefsHelper.get("d_edit_title", "")));
                params.put("c_desc", DiscussionTextUtil.formatText(PrefsHelper.get("d_edit_desc", "")));
                params.put("is_comment", PrefsHelper.get("d_can_comment", ""));
                // The delete list goes as one stored string under a single del_attachments[] key,
                // since a Map holds one value per key.
                params.put("del_attachments[]", PrefsHelper.get("d_edit_delete_file", ""));
                params.put("attchment_type", PrefsHelper.get("d_edit_type", ""));
                params.put("class_id", PrefsHelper.get("class_discusstion_id", ""));
                params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
                params.put("institute_id", PrefsHelper.get("institute_id", ""));
                params.put("is_active", "1");
                url = "https://school-portal.example/api/edit_discussion";
            }
            files = new File[discussionFiles.length()];
            for (int i = 0; i < discussionFiles.length(); i++) {
                // Each entry's file_path becomes a File, so the array keeps the list's order and
                // length.
                files[i] = new File(discussionFiles.optJSONObject(i).optString("file_path"));
                fileNames.add(files[i].getName());
            }

            // List.toString gives "[a.jpg, b.pdf]", and stripping the brackets leaves "a.jpg,
            // b.pdf".
            params.put("file_name_list", fileNames.toString().replace("[", "").replace("]", ""));
            Log.e(logTag, "doEditDiscussionUpload: URL: " + url + " | Params: " + params);
            MultipartRequest multipartRequest = null;
            multipartRequest = new MultipartRequest(url, new DiscussionUploadSuccessListener(this,
                    context, isTeacherUpload), new DiscussionUploadErrorListener(this, context, isTeacherUpload), files,
                    params, isTeacherUpload?"attatchments[]":"attachment[]");
            // The timeout starts at 300000 ms and doubles on each of up to 2 retries: 300000,
            // 600000, then 1200000 ms.
            multipartRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUpload");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
