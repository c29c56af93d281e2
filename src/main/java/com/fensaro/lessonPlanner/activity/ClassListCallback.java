/*
 * Handles the class list response: it refills the activity's shared class list, refreshes its
 * adapter, preselects the first class and starts the timetable load, or shows a fallback text or
 * the server message.
 */
package com.fensaro.lessonPlanner.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassListCallback implements Callback<ClassDepartmentModel> {

    final LessonPlannerTimeTableListActivity activity;

    ClassListCallback(LessonPlannerTimeTableListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
        AppUtils.logError(t);
        activity.dismissProgress();
        Toast.makeText(activity.activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
        activity.dismissProgress();
        if (response == null || response.body() == null) return;

        ClassDepartmentModel classModel = response.body();
        // Status 0 is treated as success; any other value shows the server's message and leaves
        // the list untouched.
        if (classModel.getStatus() == 0) {
            if (classModel.getData().size() > 0) {
                activity.classList.clear();
                activity.classList.addAll(classModel.getData());
            } else {
                activity.classList.clear();
            }

            activity.classAdapter.notifyDataSetChanged();

            // With at least one class, the first becomes the selection and loadTimetable runs for
            // it; with none, the field is disabled so nothing can be picked.
            if (activity.classList.size() > 0) {
                activity.selectedClassId = String.valueOf(activity.classList.get(0).getId());
                activity.etClass.setText(activity.classList.get(0).getName());
                activity.etClass.setEnabled(true);
                activity.loadTimetable();
            } else {
                activity.etClass.setText(activity.getString(R.string.noClassRoomFound));
                activity.etClass.setEnabled(false);
            }
        } else {
            Toast.makeText(activity.activity, classModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
