/*
 * Retrofit callback for the class-room list request. On a status of 0 it replaces the activity's
 * class list, refreshes the class adapter, makes the first class the selection shown in etClass
 * and starts the timetable fetch; any other status shows the server message as a toast.
 */
package com.fensaro.timetable.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassListCallback implements Callback<ClassDepartmentModel> {

    final TimeTableActivity activity;

    ClassListCallback(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
        // Progress is dismissed first so that it closes on every path, including the early return
        // below.
        activity.dismissProgress();
        if (response == null || response.body() == null) {
            return;
        }
        ClassDepartmentModel classDepartmentModel = response.body();
        if (classDepartmentModel.getStatus() == 0) {
            // Both branches clear the list, so an empty reply also wipes any classes from an
            // earlier load.
            if (classDepartmentModel.getData().size() > 0) {
                activity.classList.clear();
                activity.classList.addAll(classDepartmentModel.getData());
            } else {
                activity.classList.clear();
            }
            activity.classAdapter.notifyDataSetChanged();
            if (activity.classList.size() > 0) {
                // The first entry becomes the default selection, and its numeric id is stored as
                // text; for example, id 7 becomes "7".
                activity.selectedClassId = String.valueOf(activity.classList.get(0).getId());
                activity.etClass.setText(activity.classList.get(0).getName());
                activity.etClass.setEnabled(true);
                activity.fetchTimeTable();
            } else {
                // With no classes, the field shows the not-found text and is disabled, and no
                // timetable fetch is made.
                activity.etClass.setText(activity.getString(R.string.noClassRoomFound));
                activity.etClass.setEnabled(false);
            }

        } else {
            Toast.makeText(activity.activity, classDepartmentModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
