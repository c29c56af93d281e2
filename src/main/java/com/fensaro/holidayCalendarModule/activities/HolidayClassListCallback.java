/*
 * Receives the classroom and job-title lists for the holiday filter, and both callbacks dismiss
 * the progress indicator first. On status 0 it refills allClassrooms and/or allJobTitles according
 * to selectedRole, attaches the matching adapters, stores the data in loadedHolidays and refreshes
 * the type adapter. Any other status shows the server message as a toast.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.Toast;

import com.fensaro.model.HolidayClassJobListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HolidayClassListCallback implements Callback<HolidayClassJobListModel> {
    final HolidayCalenderActivity activity;

    HolidayClassListCallback(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<HolidayClassJobListModel> call, Throwable throwable) {
        activity.dismissProgress();
        com.fensaro.Utils.AppUtils.handleApiFailure(throwable);
    }

    @Override
    public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        // loadedHolidays is cleared before the body is checked, so a null body leaves it empty.
        activity.loadedHolidays.clear();
        HolidayClassJobListModel model = response.body();
        if (model == null) {
            return;
        }
        if (model.getStatus() == 0) {
            // Both lists are cleared whatever the role, so role 1 leaves allJobTitles empty and
            // role 2 leaves allClassrooms empty. Any other role value leaves both empty but still
            // stores the data below.
            activity.allJobTitles.clear();
            activity.allClassrooms.clear();
            // selectedRole: 1 = classrooms only, 2 = job titles only, 0 = both
            if (activity.selectedRole == 1) {
                activity.allClassrooms.addAll(model.getData().getClassrooms());
                // The adapter is set again after the refill and its sections collapsed, so no
                // section stays open from an earlier load.
                activity.rvClassList.setAdapter(activity.classAdapter);
                activity.classAdapter.collapseAllSections();
            } else if (activity.selectedRole == 2) {
                activity.allJobTitles.addAll(model.getData().getJobtitles());
                activity.rvJobList.setAdapter(activity.jobAdapter);
            } else if (activity.selectedRole == 0) {
                activity.allClassrooms.addAll(model.getData().getClassrooms());
                activity.allJobTitles.addAll(model.getData().getJobtitles());
                activity.rvClassList.setAdapter(activity.classAdapter);
                activity.classAdapter.collapseAllSections();
                activity.rvJobList.setAdapter(activity.jobAdapter);
            }
            // After a successful response loadedHolidays holds just this one data object, since it
            // was cleared above.
            activity.loadedHolidays.add(model.getData());
            activity.typeAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.context, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
