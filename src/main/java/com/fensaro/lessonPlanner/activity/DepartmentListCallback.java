/*
 * Handles the department list response: on success it refills the shared department list, selects
 * the first department and continues by loading either faculty or classrooms, depending on the
 * activity's isFacultyWise flag.
 */
package com.fensaro.lessonPlanner.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepartmentListCallback implements Callback<ClassDepartmentModel> {

    final LessonPlannerTimeTableListActivity activity;

    DepartmentListCallback(LessonPlannerTimeTableListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
        activity.dismissProgress();
        if (response.body() == null) return;

        ClassDepartmentModel departmentModel = response.body();
        // Only status 0 is acted on; other statuses and an empty list end here without a message,
        // leaving the previous selection and field text in place.
        if (departmentModel.getStatus() == 0) {
            if (departmentModel.getData().size() > 0) {
                activity.departmentList.clear();
                activity.departmentList.addAll(departmentModel.getData());
            } else {
                activity.departmentList.clear();
            }

            activity.departmentAdapter.notifyDataSetChanged();

            if (activity.departmentList.size() > 0) {
                activity.selectedDepartmentId = String.valueOf(activity.departmentList.get(0).getId());
                activity.selectedDepartmentName = activity.departmentList.get(0).getName();
                activity.etSelectDepartment.setText(activity.departmentList.get(0).getName());

                // Example: with isFacultyWise true the faculty list is fetched next, and otherwise
                // the classroom list.
                if (activity.isFacultyWise) {
                    activity.loadFaculty();
                } else {
                    activity.loadClassrooms();
                }
            }
        }
    }
}
