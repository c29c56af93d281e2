/*
 * Mirrors the class-list handling for faculty: a successful response replaces the shared faculty
 * list, selects the first member into the same etClass field used for classes and triggers
 * loadTimetable; an empty list disables that field.
 */
package com.fensaro.lessonPlanner.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FacultyListCallback implements Callback<ClassDepartmentModel> {

    final LessonPlannerTimeTableListActivity activity;

    FacultyListCallback(LessonPlannerTimeTableListActivity activity) {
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
        if (response == null || response.body() == null) return;

        ClassDepartmentModel facultyModel = response.body();
        if (facultyModel.getStatus() == 0) {
            if (facultyModel.getData().size() > 0) {
                activity.facultyList.clear();
                activity.facultyList.addAll(facultyModel.getData());
            } else {
                activity.facultyList.clear();
            }

            activity.facultyAdapter.notifyDataSetChanged();

            if (activity.facultyList.size() > 0) {
                // The selection goes to selectedFacultyId while the visible name reuses etClass,
                // so this field shows either a class or a faculty name depending on the mode.
                activity.selectedFacultyId = String.valueOf(activity.facultyList.get(0).getId());
                activity.etClass.setText(activity.facultyList.get(0).getName());
                activity.etClass.setEnabled(true);
                activity.loadTimetable();
            } else {
                activity.etClass.setText(activity.getString(R.string.noFacultFound));
                activity.etClass.setEnabled(false);
            }
        } else {
            // A non-zero status leaves the faculty list unchanged and shows the server message.
            Toast.makeText(activity.activity, facultyModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
