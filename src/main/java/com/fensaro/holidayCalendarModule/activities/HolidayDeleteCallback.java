/*
 * Handles the reply to a holiday delete request, and both callbacks dismiss the progress
 * indicator. On status 0 it shows the server message and reloads both holiday lists. When a
 * holiday bean was given, it also posts a local notification if the user has them enabled and
 * calls sendHolidayNotification with the stored action and "delete".
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;

import com.fensaro.model.GenericAPIResponse;
import com.fensaro.model.HolidayDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HolidayDeleteCallback implements Callback<GenericAPIResponse> {
    final HolidayCalenderActivity activity;
    final HolidayDataModel.DataBean bean;
    /**
     * action is only passed on, unchanged, to sendHolidayNotification.
     */
    final String action;

    HolidayDeleteCallback(HolidayCalenderActivity activity, HolidayDataModel.DataBean bean, String action) {
        this.activity = activity;
        this.bean = bean;
        this.action = action;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable throwable) {
        activity.dismissProgress();
        com.fensaro.Utils.AppUtils.handleApiFailure(throwable);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        GenericAPIResponse apiResponse = response.body();
        if (apiResponse == null) {
            return;
        }
        if (apiResponse.getStatus() == 0) {
            com.fensaro.Utils.AppUtils.showMessage(apiResponse.getMsg());
            activity.loadHolidayList(activity.currentMonth, String.valueOf(activity.currentYear), activity.getSelectedTypeIds());
            activity.loadHolidayList("", "", activity.getSelectedTypeIds());
            // A null bean skips both notifications, but the lists have already been reloaded.
            if (bean != null) {
                if (com.fensaro.Utils.AppUtils.UserSession.isNotificationEnabled()) {
                    // The intent opens HolidayCalenderActivity from the notification; the server
                    // message and the bean's title are passed with it.
                    Intent intent = new Intent(activity.getApplicationContext(), HolidayCalenderActivity.class);
                    activity.setNotification(activity.getApplicationContext(), apiResponse.getMsg(), bean.getTitle(), "", intent);
                }
                activity.sendHolidayNotification(action, "delete");
            }

        } else {
            com.fensaro.Utils.AppUtils.showMessage(apiResponse.getMsg());

        }
    }
}
