/*
 * Retrofit callback that loads institutes, departments and roles for the add-announcement screen.
 * On success code 0 with data it replaces the three lists, notifies their adapters and, in edit
 * mode, refreshes the selections; audioSourceType becomes 1 then, and 0 on missing data or a
 * non-zero code. Failures and null bodies only hide progress, failures also going to the shared
 * failure handler.
 */
package com.fensaro.announcement;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementInstituteDataModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstituteDataCallback implements Callback<AnnouncementInstituteDataModel> {
    final AddAnnouncementActivity activity;

    InstituteDataCallback(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<AnnouncementInstituteDataModel> call, Throwable th) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<AnnouncementInstituteDataModel> call, Response<AnnouncementInstituteDataModel> response) {
        this.activity.dismissProgress();
        if (response == null || response.body() == null) {
            return;
        }
        // The body is stored before checking success, so instituteData also holds a failed reply.
        this.activity.instituteData = response.body();
        if (this.activity.instituteData.getSuccess() == 0) {
            if (this.activity.instituteData.getData() == null) {
                this.activity.audioSourceType = 0;
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.institute_data_not_found), Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.audioSourceType = 1;
            // Clearing before addAll keeps entries from piling up when the data is fetched again.
            this.activity.institutes.clear();
            this.activity.departments.clear();
            this.activity.roles.clear();
            this.activity.institutes.addAll(this.activity.instituteData.getData().getInstitute_details());
            this.activity.departments.addAll(this.activity.instituteData.getData().getDepartment());
            this.activity.roles.addAll(this.activity.instituteData.getData().getRoles());
            this.activity.instituteAdapter.notifyDataSetChanged();
            this.activity.departmentAdapter.notifyDataChanged();
            this.activity.roleAdapter.notifyDataSetChanged();
            // Selections are refreshed only after all three lists and adapters are updated.
            if (this.activity.editMode == 1) {
                this.activity.refreshSelections();
                return;
            }
            return;
        }
        this.activity.audioSourceType = 0;
        this.activity.dismissProgress();
        AppUtils.showToast(this.activity.instituteData.getMsg());
    }
}
