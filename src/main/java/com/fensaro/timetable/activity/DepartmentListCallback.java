/*
 * Retrofit callback for the department list request. On status 0 it refills the activity's
 * department list and adapter, selects the first department, records its id and name, and starts
 * the next request: the faculty list in faculty-wise mode, or the class-room list otherwise.
 */
package com.fensaro.timetable.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepartmentListCallback implements Callback<ClassDepartmentModel> {

    final TimeTableActivity activity;

    DepartmentListCallback(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
        activity.dismissProgress();
        if (response.body() == null) {
            return;
        }

        ClassDepartmentModel classDepartmentModel = response.body();
        // A non-zero status returns with no message and no list change.
        if (classDepartmentModel.getStatus() == 0) {
            if (classDepartmentModel.getData().size() > 0) {
                activity.departmentList.clear();
                activity.departmentList.addAll(classDepartmentModel.getData());
            } else {
                activity.departmentList.clear();
            }
            activity.departmentAdapter.notifyDataSetChanged();
            // If the reply holds no departments, the previously selected id and name stay as they
            // were and no follow-up request starts.
            if (activity.departmentList.size() > 0) {
                activity.selectedDepartmentId = String.valueOf(activity.departmentList.get(0).getId());
                activity.selectedDepartmentName = activity.departmentList.get(0).getName();
                activity.etSelectDepartment.setText(activity.departmentList.get(0).getName());

                if (activity.isFacultyWise) {
                    activity.fetchFacultyData();
                } else {
                    activity.fetchClassRooms();
                }
            }
        }
    }
}
