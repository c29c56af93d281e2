/*
 * Retrofit callback for loading remark types and categories into the list activity's filter sheet.
 * On status 0 it refills both lists and their adapters, opens the sheet and restores filter
 * defaults. Any other status shows the server message instead.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserRemarkTypeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemarkTypeCategoryCallback implements Callback<UserRemarkTypeCategoryModel> {
    final RemarksListFacultyAdminActivity activity;

    @Override
    public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable throwable) {
        this.activity.dismissProgress();
        AppUtils.logError(throwable);
    }

    RemarkTypeCategoryCallback(RemarksListFacultyAdminActivity remarksListFacultyAdminActivity) {
        this.activity = remarksListFacultyAdminActivity;
    }

    @Override
    public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
        // Returns before dismissing progress.
        if (response == null) {
            return;
        }
        UserRemarkTypeCategoryModel body = response.body();
        if (body == null) {
            this.activity.dismissProgress();
            return;
        }
        // The lists are cleared before the status check, so a non-zero status leaves both filters
        // empty.
        this.activity.typeList.clear();
        this.activity.categoryList.clear();
        if (body.getStatus() == 0) {
            this.activity.typeList.addAll(body.getTypes());
            this.activity.categoryList.addAll(body.getCategories());
            this.activity.typeAdapter.notifyDataSetChanged();
            this.activity.categoryAdapter.notifyDataSetChanged();
            // The sheet is toggled only after both adapters are notified, so it opens with the new
            // entries. Defaults are restored afterwards.
            this.activity.toggleBottomSheet();
            this.activity.restoreFilterDefaults();
        } else {
            AppUtils.showToast(body.getMsg());
        }
        // Reached on both status branches, so progress is dismissed after success and after a
        // server error message.
        this.activity.dismissProgress();
    }
}
