/*
 * Retrofit callback for a leave-status check on a given date. It dismisses progress on every
 * outcome and shows the holiday message when the server reports status 0 with isAllow 0.
 */
package com.fensaro.calenderModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.LeaveStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveStatusCallback implements Callback<LeaveStatus> {
    final AttendanceActivity activity;
    final String date;

    LeaveStatusCallback(AttendanceActivity activity, String date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onFailure(Call<LeaveStatus> call, Throwable throwable) {
        // A network failure is logged and the progress is dismissed.
        activity.dismissProgress();
        AppUtils.logException(throwable);
    }

    @Override
    public void onResponse(Call<LeaveStatus> call, Response<LeaveStatus> response) {
        activity.dismissProgress();
        // A response without a body, such as a non-2xx reply, returns without showing anything.
        if (response.body() == null) {
            return;
        }
        LeaveStatus leaveStatus = response.body();
        // Any other status or isAllow value leaves the screen as it is; date is passed unchanged
        // to showHolidayMessage.
        if (leaveStatus.getStatus() == 0 && leaveStatus.getData().getIsAllow() == 0) {
            activity.showHolidayMessage(date, leaveStatus.getData().getHolidayMsg());
        }
    }
}
