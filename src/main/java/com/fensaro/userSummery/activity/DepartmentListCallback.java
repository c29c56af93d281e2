/*
 * Handles the Retrofit reply for the department list of a UserSummeryFilterActivity. On status 0
 * it replaces departmentList, picks the first department as the current one, builds the spinner
 * when there is data, and then starts the class listing load, so departments always load before
 * classes.
 */
package com.fensaro.userSummery.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepartmentListCallback implements Callback<ClassDepartmentModel> {
    final UserSummeryFilterActivity filterActivity;

    DepartmentListCallback(UserSummeryFilterActivity userSummeryFilterActivity) {
        this.filterActivity = userSummeryFilterActivity;
    }

    @Override
    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
        // Logs the error and dismisses the progress indicator.
        this.filterActivity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
        this.filterActivity.dismissProgress();
        // A null body ends the call quietly; a status other than 0 also does nothing and shows no
        // message.
        if (response.body() == null) {
            return;
        }
        ClassDepartmentModel body = response.body();
        if (body.getStatus() == 0) {
            if (body.getData().size() > 0) {
                this.filterActivity.departmentList.clear();
                this.filterActivity.departmentList.addAll(body.getData());
                // Defaults the selection to the first department so the loadClassList call below
                // has an id to filter by.
                this.filterActivity.departmentId = this.filterActivity.departmentList.get(0).getId();
            } else {
                this.filterActivity.departmentList.clear();
            }
            this.filterActivity.classAdapter.notifyDataSetChanged();
            if (!this.filterActivity.departmentList.isEmpty()) {
                // The spinner is built only when there are departments to offer.
                this.filterActivity.setupDepartmentSpinner();
            }
            // Runs even when the department list came back empty, in which case departmentId keeps
            // whatever value it had before.
            this.filterActivity.loadClassList(this.filterActivity.selectedRoleStatus);
        }
    }
}
