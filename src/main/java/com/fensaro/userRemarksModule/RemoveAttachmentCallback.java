/*
 * Handles the server's reply to removing an attachment. On success it strips the attachment from
 * the activity's static attachmentsJson and attachmentTypes, hands the updated JSON to the
 * attachment adapter and shows a confirmation toast. Any other status shows the server message as
 * a toast.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveAttachmentCallback implements Callback<GenericAPIResponse> {

    final AddUserRemarksFacultyAdminActivity activity;
    final int attachmentId;

    RemoveAttachmentCallback(AddUserRemarksFacultyAdminActivity activity, int attachmentId) {
        this.activity = activity;
        this.attachmentId = attachmentId;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        // The progress dialog is dismissed before any check, so it closes even when the body is
        // null.
        activity.dismissProgress();
        if (response == null || response.body() == null) return;
        GenericAPIResponse body = response.body();
        if (body.getStatus() == 0) {
            // With attachmentId 10000000 the local data is left unchanged, yet the success toast
            // still shows.
            if (attachmentId != 10000000) {
                // attachmentsJson and attachmentTypes are static, so the change is visible to the
                // whole activity class, not just this instance.
                AddUserRemarksFacultyAdminActivity.attachmentsJson = NetworkUtil.removeAttachmentJson(attachmentId, AddUserRemarksFacultyAdminActivity.attachmentsJson);
                AddUserRemarksFacultyAdminActivity.attachmentTypes.remove(attachmentId);
                // Both adapter calls receive the same updated JSON.
                activity.attachmentAdapter.setAttachments(AddUserRemarksFacultyAdminActivity.attachmentsJson);
                activity.attachmentAdapter.refreshAttachments(AddUserRemarksFacultyAdminActivity.attachmentsJson);
            }

            AppUtils.showToast(activity.getResources().getString(R.string.attechment_remove));
        } else {
            AppUtils.showToast(body.getMsg());
        }
    }

}
