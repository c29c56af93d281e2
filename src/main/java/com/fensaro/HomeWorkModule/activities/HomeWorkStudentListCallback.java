/*
 * Retrofit callback for a homework's student list. When the body has data it resets the students
 * and displayedStudents lists, writes the four status counts and refills both lists; an empty or
 * missing body shows the no-data text instead. On failure progress is dismissed at once, but after
 * a response only one second later.
 */
package com.fensaro.HomeWorkModule.activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.HomeWorkStudentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the student list of a homework and fills the status counters and the list.
 */
class HomeWorkStudentListCallback implements Callback<HomeWorkStudentModel> {

    final HomeWorkStudentListActivity activity;

    HomeWorkStudentListCallback(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<HomeWorkStudentModel> call, Throwable t) {
        Log.i(HomeWorkStudentListActivity.TAG, "onErrorResponse: " + call);
        activity.dismissProgress();

    }

    @Override
    public void onResponse(Call<HomeWorkStudentModel> call, Response<HomeWorkStudentModel> response) {
        Log.i(HomeWorkStudentListActivity.TAG, "### URL : " + call.request().url());
        // The body is stored before the null check, so activity.response becomes null when the
        // body is missing.
        activity.response = response.body();
        if (response.body() != null) {
            if (!response.body().getData().isEmpty()) {
                if (response.body() != null) {

                    // Both lists are cleared before refilling so a repeated response does not
                    // duplicate rows; displayedStudents is then filled with every student.
                    activity.students.clear();
                    activity.displayedStudents.clear();
                    activity.txtCountCompleted.setText("" + activity.response.getCompleted());
                    activity.txtCountPartialCompleted.setText("" + activity.response.getPartial());
                    activity.txtCountNotCompleted.setText("" + activity.response.getNot_completed());
                    activity.txtCountPending.setText("" + activity.response.getPending());
                    activity.students.addAll(activity.response.getData());
                    activity.displayedStudents.addAll(activity.students);

                    // Notify the adapter for data change
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
            }
        } else {
            activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
        }
        // dismiss the progress after one second
        new Handler().postDelayed(() -> {
            activity.dismissProgress();
        }, 1000);

        // Notify the adapter for data change
        activity.adapter.notifyDataSetChanged();

    }
}
