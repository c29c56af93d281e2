/*
 * Retrofit callback for the per-role user counts on the add-announcement screen. A reply with
 * success code 0 and data replaces userCountInstitutes, attaches the role-count adapter and
 * refreshes it 300 ms later. When publishRequest is 1 it also publishes if institutes, departments
 * and roles are all selected, then clears the request either way. A non-zero code clears the
 * request and shows the server message.
 */
package com.fensaro.announcement;

import android.os.Handler;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementUserCountModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserCountCallback implements Callback<AnnouncementUserCountModel> {
    final AddAnnouncementActivity activity;

    UserCountCallback(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<AnnouncementUserCountModel> call, Throwable th) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<AnnouncementUserCountModel> call, Response<AnnouncementUserCountModel> response) {
        this.activity.dismissProgress();
        // A null response or body is ignored after progress is hidden, leaving publishRequest as
        // it was.
        if (response == null || response.body() == null) {
            return;
        }
        // The body is stored even when its success code is non-zero.
        this.activity.userCountData = response.body();
        if (this.activity.userCountData.getSuccess() == 0) {
            if (this.activity.userCountData.getData() == null) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.institute_data_not_found), Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.userCountInstitutes.clear();
            this.activity.userCountInstitutes.addAll(this.activity.userCountData.getData().getInstitute_details());
            this.activity.rvRoleCount.setAdapter(this.activity.roleCountAdapter);
            // With publishRequest 1 this count reply is the last step before publishing; the
            // audience checkbox sets it to 0 for count-only checks.
            if (this.activity.publishRequest == 1) {
                if (this.activity.selectedDepartments.isEmpty() || this.activity.selectedInstitutes.isEmpty() || this.activity.selectedRoles.isEmpty()) {
                    AppUtils.showToast(this.activity.getResources().getString(R.string.plz_select_role));
                } else {
                    // Counts are computed before validateAndPublish runs.
                    this.activity.computeUserCounts();
                    this.activity.validateAndPublish();
                }
                this.activity.publishRequest = 0;
            }
            // The refresh is posted through a Handler on the calling thread's looper, 300 ms after
            // the adapter is attached.
            new Handler().postDelayed(new AddAnnouncementRoleRefreshRunnable(this), 300L);
            return;
        }
        this.activity.publishRequest = 0;
        this.activity.dismissProgress();
        AppUtils.showToast(this.activity.userCountData.getMsg());
    }
}
