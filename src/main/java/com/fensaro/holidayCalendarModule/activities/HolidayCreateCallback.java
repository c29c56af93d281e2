/*
 * Handles the create-holiday response. On success it shows the server message, asks the activity
 * to send notifications for the new holiday ids along with the stored value, and after 500 ms runs
 * HolidayCreatedDelayTask to finish the screen. Otherwise it restores the submit button and shows
 * the reason.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HolidayEventCreateModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HolidayCreateCallback implements Callback<HolidayEventCreateModel> {
    HolidayCreateCallback(HolidayCalenderCreateActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    public void onFailure(Call<HolidayEventCreateModel> call, Throwable error) {
        this.activity.btnSubmit.setVisibility(View.VISIBLE);
        this.activity.progressbarSubmit.setVisibility(View.GONE);
        AppUtils.handleError(error);
    }

    public void onResponse(Call<HolidayEventCreateModel> call, Response<HolidayEventCreateModel> response) {
        // A null response returns at once.
        if (response == null) {
            return;
        }

        HolidayEventCreateModel ob = response.body();
        // A missing body, as with an HTTP error status, shows Retrofit's status message instead of
        // a server message.
        if (ob == null) {
            this.activity.btnSubmit.setVisibility(View.VISIBLE);
            this.activity.progressbarSubmit.setVisibility(View.GONE);
            Toast.makeText(this.activity.context, response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A getSuccess() of 0 means success. The submit button stays hidden here, and the delayed
        // task restores it just before finishing.
        if (ob.getSuccess() == 0) {
            Toast.makeText(this.activity.context, ob.getMsg(), Toast.LENGTH_SHORT).show();
            this.activity.sendHolidayNotification(ob.getHoliday_ids(), this.value);
            (new Handler()).postDelayed(new HolidayCreatedDelayTask(this, ob), 500L);
        } else {
            this.activity.btnSubmit.setVisibility(View.VISIBLE);
            this.activity.progressbarSubmit.setVisibility(View.GONE);
            Toast.makeText(this.activity.context, ob.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    final HolidayCalenderCreateActivity activity;
    final String value;
}
