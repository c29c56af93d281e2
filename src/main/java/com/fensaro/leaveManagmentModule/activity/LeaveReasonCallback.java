/*
 * Retrofit callback for the leave-reason list. Both outcomes first dismiss the activity's progress
 * dialog. A body with status 0 refills leaveReasons, appends each reason name to reasonNames,
 * stores getHrms_id as leaveDays and refreshes reasonAdapter; a failure is only logged.
 */
package com.fensaro.leaveManagmentModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.LeaveReason;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveReasonCallback implements Callback<LeaveReason> {
    final FacultyApplyLeaveActivity activity;

    LeaveReasonCallback(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
        this.activity.dismissProgress();
        if (response != null) {
            LeaveReason leaveResponse = response.body();
            // body is null when the server answers with an error status
            if (leaveResponse != null && leaveResponse.getStatus() == 0) {
                // ReasonSpinnerSelectedListener looks up leaveReasons by the selected position, so
                // this list's order must match the names shown.
                this.activity.leaveReasons.clear();
                this.activity.leaveReasons.addAll(leaveResponse.getData());
                for (int i = 0; i < this.activity.leaveReasons.size(); i++) {
                    this.activity.reasonNames.add(this.activity.leaveReasons.get(i).getReason_name());
                }
                this.activity.leaveDays = leaveResponse.getHrms_id();
                this.activity.reasonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveReason> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.logException(t);
    }
}
