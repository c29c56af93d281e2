/*
 * Applies the lecture timetable response to the screen: it replaces the shared timetableList that
 * the timetable adapter reads, refreshes the adapter, and switches between the list and a no-data
 * text depending on whether rows came back.
 */
package com.fensaro.lessonPlanner.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.LessonPlanLecturesModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LessonPlanLecturesCallback implements Callback<LessonPlanLecturesModel> {

    final LessonPlannerTimeTableListActivity activity;

    LessonPlanLecturesCallback(LessonPlannerTimeTableListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LessonPlanLecturesModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<LessonPlanLecturesModel> call, Response<LessonPlanLecturesModel> response) {
        activity.dismissProgress();
        if (response.body() == null) return;

        LessonPlanLecturesModel timeTableModel = response.body();
        if (timeTableModel.getStatus() == 0) {
            // Example: three rows show the list and hide the no-data text; zero rows clear the
            // list and show the text instead.
            if (timeTableModel.getData().size() > 0) {
                activity.timetableList.clear();
                activity.timetableList.addAll(timeTableModel.getData());

                activity.txtNoDataFound.setVisibility(View.GONE);
                activity.recylerViewTimeTableListing.setVisibility(View.VISIBLE);
            } else {
                activity.timetableList.clear();
                activity.txtNoDataFound.setVisibility(View.VISIBLE);
                activity.recylerViewTimeTableListing.setVisibility(View.GONE);
            }

            activity.timeTableAdapter.notifyDataSetChanged();
        } else {
            // A non-zero status also empties the list, so lectures from an earlier selection do
            // not stay on screen, then shows the server message.
            activity.txtNoDataFound.setVisibility(View.VISIBLE);
            activity.recylerViewTimeTableListing.setVisibility(View.GONE);
            activity.timetableList.clear();
            activity.timeTableAdapter.notifyDataSetChanged();
            Toast.makeText(activity.activity, timeTableModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
