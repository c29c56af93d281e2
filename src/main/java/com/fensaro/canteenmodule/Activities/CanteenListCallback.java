/*
 * Handles the canteen-list response. On status 0 it rebuilds the activity's canteenNames from the
 * returned canteens, in the same order as getData(), and rebinds the spinner. A single placeholder
 * name fills the list when no canteens come back. Any other status shows the server's message, and
 * a network failure shows the error.
 */
package com.fensaro.canteenmodule.Activities;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.CanteenListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CanteenListCallback implements Callback<CanteenListModel> {

    final CanteenMenuViewActivity activity;

    CanteenListCallback(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CanteenListModel> call, Response<CanteenListModel> response) {
        // Dismissed before any check, so the progress indicator closes even when the body is null
        // and nothing else runs.
        activity.dismissProgress();
        if(response==null || response.body()==null){
            return;
        }
        activity.canteenListModel = response.body();
        if(activity.canteenListModel.getStatus() == 0) {
            activity.canteenNames.clear();
            if(activity.canteenListModel.getData() == null || activity.canteenListModel.getData().isEmpty()) {
                // The placeholder keeps the spinner from being empty, and CanteenSpinnerListener
                // ignores picks while getData() is empty.
                activity.canteenNames.add(activity.getResources().getString(R.string.no_canteen_found));
                activity.setupCanteenSpinner();
                Toast.makeText(activity.context,activity.getResources().getString(R.string.no_canteen_found),Toast.LENGTH_SHORT).show();
            } else {
                for(int i=0; i<activity.canteenListModel.getData().size(); i++) {
                    activity.canteenNames.add(activity.canteenListModel.getData().get(i).getName());
                }
                activity.setupCanteenSpinner();
            }
        } else {
            AppUtils.showMessage(activity.canteenListModel.getMsg());
        }
    }

    @Override
    public void onFailure(Call<CanteenListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.showError(t);
    }
}
