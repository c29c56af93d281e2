/*
 * Handles the timeline's reply for remark types and categories. On success it refills the
 * activity's full type and category lists, redraws the filter adapters, toggles the filter bottom
 * sheet and restores the default filter selections. The progress dialog is dismissed on failure,
 * on an empty body and after both status branches.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserRemarkTypeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemarkTimeLineTypeCategoryCallback implements Callback<UserRemarkTypeCategoryModel> {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineTypeCategoryCallback(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
        if (response == null) return;
        UserRemarkTypeCategoryModel typeCategoryModel = response.body();
        if (typeCategoryModel == null) {
            activity.dismissProgress();
            return;
        }
        // Both lists are cleared before the status check, so an error reply leaves them empty.
        activity.allTypes.clear();
        activity.allCategories.clear();

        if (typeCategoryModel.getStatus() == 0) {
            activity.allTypes.addAll(typeCategoryModel.getTypes());
            activity.allCategories.addAll(typeCategoryModel.getCategories());
            activity.typeAdapter.notifyDataSetChanged();
            activity.categoryAdapter.notifyDataSetChanged();
            // The sheet is toggled and the defaults restored only after the lists and adapters
            // hold the new data.
            activity.toggleBottomSheet();
            activity.restoreFilterDefaults();
        } else {
            AppUtils.showToast(typeCategoryModel.getMsg());
        }
        activity.dismissProgress();
    }
}
