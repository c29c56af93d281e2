/*
 * Handles the reply to the request for remark types and categories on the add-remark screen. It
 * stores the reply on the activity, refills the activity's type and category lists and redraws
 * their adapters. When an existing remark is being edited (non-zero remarkId), it goes on to load
 * that remark's details. Failures and empty bodies hide both the inline progress bar and the
 * progress dialog.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserRemarkTypeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddRemarkTypeCategoryCallback implements Callback<UserRemarkTypeCategoryModel> {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarkTypeCategoryCallback(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
        // Both progress indicators are hidden before the error is reported, so the screen is not
        // left looking busy.
        activity.progressBar.setVisibility(View.GONE);
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
        if (response == null) return;
        // The body is kept on the activity as well as used here, so other activity code can read
        // the last reply.
        activity.typeCategoryModel = response.body();
        if (activity.typeCategoryModel == null) {
            activity.progressBar.setVisibility(View.GONE);
            activity.dismissProgress();
            return;
        }
        // Both lists are cleared before the status check, so an error reply leaves the pickers
        // empty rather than showing old entries.
        activity.typeList.clear();
        activity.categoryList.clear();

        // A status of 0 means success; any other value carries a message that is shown as a toast.
        if (activity.typeCategoryModel.getStatus() == 0) {
            activity.typeList.addAll(activity.typeCategoryModel.getTypes());
            activity.categoryList.addAll(activity.typeCategoryModel.getCategories());
            activity.typeAdapter.notifyDataSetChanged();
            activity.categoryAdapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            AppUtils.showToast(activity.typeCategoryModel.getMsg());
        }

        // With remarkId 0 (a new remark) the progress dialog is not dismissed here. With a
        // non-zero id it is dismissed, and the details load follows.
        if (activity.remarkId != 0) {
            activity.dismissProgress();
        }

        if (activity.remarkId != 0) {
            activity.loadRemarkDetails();
        }

        // Simulates a tap on the type-list toggle, so its click handler runs as if the user had
        // pressed it.
        activity.btToggleTypeList.performClick();
    }

}
