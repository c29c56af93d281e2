/*
 * Receives the reply to the day's menu request on behalf of CanteenFoodListActivity. Each outcome
 * first dismisses the activity's progress indicator. A readable body is stored in the activity's
 * menuListModel and copied into its foodList, and the time slot adapter is then told to redraw.
 */
package com.fensaro.canteenmodule.Activities;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.CanteenMenuListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the food list with the day's menu; status 0 is success. An empty menu clears the list and
 * says so; another status shows the server's message.
 */
class MenuListCallback implements Callback<CanteenMenuListModel> {

    final CanteenFoodListActivity activity;

    MenuListCallback(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {
        activity.dismissProgress();
        activity.menuListModel = response.body();
        // A reply without a body stops here with menuListModel set to null and the food list left
        // as it was.
        if (activity.menuListModel == null) {
            return;
        }
        if (activity.menuListModel.getStatus() == 0) {
            // Clearing before the copy makes a second load replace the earlier menu rather than
            // append to it.
            activity.foodList.clear();
            activity.foodList.addAll(activity.menuListModel.getData());
            activity.timeSlotAdapter.notifyDataChanged();
            if (activity.foodList.isEmpty()) {
                AppUtils.showMessage(activity.getResources().getString(R.string.no_food_found));
            }
        } else {
            AppUtils.showMessage(activity.menuListModel.getMsg());
        }
    }

    @Override
    public void onFailure(Call<CanteenMenuListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.showError(t);
    }
}
