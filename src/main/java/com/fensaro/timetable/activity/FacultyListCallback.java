/*
 * Retrofit callback for the faculty list request, working like the class-room callback: on status
 * 0 it refills the activity's faculty list and adapter, selects the first faculty and fetches its
 * timetable; otherwise it toasts the server message.
 */
package com.fensaro.timetable.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassDepartmentModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FacultyListCallback implements Callback<ClassDepartmentModel> {

    final TimeTableActivity activity;

    FacultyListCallback(TimeTableActivity activity) {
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
        if (response == null || response.body() == null) {
            return;
        }
        ClassDepartmentModel facultyModel = response.body();
        if (facultyModel.getStatus() == 0) {
            // Both branches clear the list first, so an empty reply also removes faculty from an
            // earlier load.
            if (facultyModel.getData().size() > 0) {
                activity.facultyList.clear();
                activity.facultyList.addAll(facultyModel.getData());
            } else {
                activity.facultyList.clear();
            }
            activity.facultyAdapter.notifyDataSetChanged();
            if (activity.facultyList.size() > 0) {
                // The faculty selection is shown in etClass, the same field used for class
                // selection, while its id is kept separately in selectedFacultyId.
                activity.selectedFacultyId = String.valueOf(activity.facultyList.get(0).getId());
                activity.etClass.setText(activity.facultyList.get(0).getName());
                activity.etClass.setEnabled(true);
                activity.fetchTimeTable();

            } else {
                // An empty faculty list disables the field and skips the timetable fetch.
                activity.etClass.setText(activity.getString(R.string.noFacultFound));
                activity.etClass.setEnabled(false);
            }

        } else {
            Toast.makeText(activity.activity, facultyModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
