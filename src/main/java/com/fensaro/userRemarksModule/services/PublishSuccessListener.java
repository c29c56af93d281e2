/*
 * Handles the server's reply to a remark add or edit request. A status of 0 counts as success: the
 * progress notification is replaced with a result notification, a toast confirms the add or
 * update, an open remarks list is asked by broadcast to refresh, and the draft preference keys
 * that PublishUserRemarkService.uploadRemark read are removed. Any other status posts a failure
 * notification and toasts the server's msg text, keeping the draft stored.
 */
package com.fensaro.userRemarksModule.services;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.userRemarksModule.RemarksListFacultyAdminActivity;
import com.school365.csi.R;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class PublishSuccessListener implements Response.Listener<JSONObject> {
    /**
     * The remark id sent with the request; "0" marks a new remark and any other value an edit,
     * which picks the wording of the toast and notification.
     */
    final String remarkId;
    final PublishUserRemarkService service;

    PublishSuccessListener(PublishUserRemarkService service, String remarkId) {
        this.service = service;
        this.remarkId = remarkId;
    }

    @Override
    public void onResponse(JSONObject response) {
        PublishUserRemarkService.notificationManager.cancel(8002);

        Log.d(PublishUserRemarkService.logTag, "callWebserviceAnnouncementPublish : onResponse: >> " + response.toString());

        // optInt returns 0 when "status" is missing or not numeric, so such a reply is also taken
        // as success.
        if (response.optInt("status") == 0) {

            if (remarkId.equalsIgnoreCase("0")) {
                Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.remark_published), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.remark_updated), Toast.LENGTH_SHORT).show();
            }

            PublishUserRemarkService.showResultNotification(service.getApplicationContext(), 8002, service.getResources().getString(R.string.remark), remarkId.equalsIgnoreCase("0") ? service.getResources().getString(R.string.remark_added_successfully) : service.getResources().getString(R.string.remark_updated));

            // The broadcast goes out only while the list screen reports itself resumed, and
            // setPackage limits delivery to this app's own package.
            if (RemarksListFacultyAdminActivity.isListResumed()) {
                Intent broadcast = new Intent("firebaseNotificationResponce");
                broadcast.setPackage(service.getApplicationContext().getPackageName());
                service.sendBroadcast(broadcast);
            }
            // Once these keys are gone, the next uploadRemark reads only its default values; on a
            // failed status they remain stored unchanged.
            PrefsHelper.remove("remark_remark_id");
            PrefsHelper.remove("remark_role_id");
            PrefsHelper.remove("remark_institute_id");
            PrefsHelper.remove("remark_year_id");
            PrefsHelper.remove("remark_institute_user_id");
            PrefsHelper.remove("remark_creator_id");
            PrefsHelper.remove("remark_category_id");
            PrefsHelper.remove("remark_type_id");
            PrefsHelper.remove("remark_date");
            PrefsHelper.remove("remark_is_public");
            PrefsHelper.remove("remark_institute_achievement");
            PrefsHelper.remove("remark_title");
            PrefsHelper.remove("remark_description");
            PrefsHelper.remove("remark_send_notification");
            PrefsHelper.remove("remark_files");

        } else {
            PublishUserRemarkService.notificationManager.cancel(8002);
            PublishUserRemarkService.showResultNotification(service.getApplicationContext(), 8002, "Remark", service.getResources().getString(R.string.something_went_wrong_));
            Toast.makeText(service.getApplicationContext(), response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
