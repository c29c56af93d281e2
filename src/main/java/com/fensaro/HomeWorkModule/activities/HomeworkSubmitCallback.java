/*
 * Retrofit callback for submitting homework statuses. On status 0 it toasts the server message,
 * sets RESULT_OK with an intent aimed at the add-homework activity and finishes; for user types
 * other than "3" and "4" the result also carries AddHomework = 1. A non-zero status only toasts
 * the message, and a failure goes to the shared failure handler.
 */
package com.fensaro.HomeWorkModule.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HomeworkResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of submitting the homework statuses and returns to the previous screen on success.
 */
class HomeworkSubmitCallback implements Callback<HomeworkResponseModel> {

    final HomeWorkStudentListActivity activity;

    HomeworkSubmitCallback(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<HomeworkResponseModel> call, Throwable t) {
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<HomeworkResponseModel> call, Response<HomeworkResponseModel> response) {
        Log.i(HomeWorkStudentListActivity.TAG, "### URL : " + call.request().url());
        // Progress is hidden before the body is checked, so a null body ends with no message and
        // the screen stays open.
        activity.dismissProgress();
        if (response.body() != null) {
            if (response.body().getStatus() == 0) {
                // User types compare as strings ignoring case; "3" and "4" get a plain result,
                // while e.g. "2" also gets the AddHomework extra.
                if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4") || AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
                    Toast.makeText(activity.getApplication(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                    Intent returnIntent = new Intent(activity, AddHomeWorkActivity.class);
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplication(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                    Intent returnIntent = new Intent(activity, AddHomeWorkActivity.class);
                    returnIntent.putExtra("AddHomework", 1);
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
