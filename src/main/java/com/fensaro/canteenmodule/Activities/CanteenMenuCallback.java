/*
 * Applies a menu response to the activity's shared state. On status 0 it replaces foodDataList,
 * refreshes the time-slot adapter and rebuilds menuDates. Any other status only shows the server
 * message and leaves both lists as they were. DecorateDatesTask then runs in the background for
 * any response that has a body.
 */
package com.fensaro.canteenmodule.Activities;

import android.os.AsyncTask;
import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.CanteenMenuListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the menu for the chosen canteen and date. MenuLoadTask is started for every response
 * that has a body, whatever the status.
 */
class CanteenMenuCallback implements Callback<CanteenMenuListModel> {

    final CanteenMenuViewActivity activity;

    CanteenMenuCallback(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {
        activity.dismissProgress();
        if(response==null || response.body()==null){
            return;
        }
        activity.canteenMenuListModel = response.body();
            if (activity.canteenMenuListModel.getStatus() == 0) {

                // An empty data list still clears foodDataList and refreshes the adapter, so items
                // from an earlier canteen or date do not stay on screen.
                if(activity.canteenMenuListModel.getData().size() > 0) {
                    activity.foodDataList.clear();
                    activity.foodDataList.addAll(activity.canteenMenuListModel.getData());
                    activity.timeSlotAdapter.notifyDataChanged();
                } else {
                    activity.foodDataList.clear();
                    activity.timeSlotAdapter.notifyDataChanged();
                    AppUtils.showMessage(activity.getResources().getString(R.string.no_food_found));
                }

                // menuDates is rebuilt from scratch on each successful response and keeps
                // first-seen order without repeats; for example, a date array of a, a, b gives a,
                // b.
                activity.menuDates.clear();
                if (!activity.canteenMenuListModel.getDateArray().isEmpty()) {
                    for (String date : activity.canteenMenuListModel.getDateArray()) {
                        if(!activity.menuDates.contains(date)) {
                            activity.menuDates.add(date);
                        }
                        Log.d(activity.CLASS_NAME, "onResponse: ===canteen array dates == " + date);
                    }
                }
            } else {
                AppUtils.showMessage(activity.canteenMenuListModel.getMsg());
            }
        // Each response's task runs on the shared thread pool, so tasks from successive
        // responses do not queue behind one another.
        activity.new DecorateDatesTask().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
        );
    }

    @Override
    public void onFailure(Call<CanteenMenuListModel> call, Throwable t) {
        // The failure path leaves foodDataList and menuDates unchanged and starts no background
        // task.
        activity.dismissProgress();
        AppUtils.showError(t);
    }
}
