/*
 * Receives the subject-wise summary response from Retrofit and shows it. A missing body or a
 * non-zero status ends in a toast. A zero status replaces the activity's summaryList with the
 * returned data and switches between the list and the no-data text. Every path closes the progress
 * indicator.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fensaro.model.ExamResultSubjectwiseSummeryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamResultSubjectWiseSummeryCallback implements Callback<ExamResultSubjectwiseSummeryModel> {

    final ExamResultSubjectWiseSummeryActivity activity;

    ExamResultSubjectWiseSummeryCallback(ExamResultSubjectWiseSummeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExamResultSubjectwiseSummeryModel> call, Throwable t) {
        // The toast shows the call's string form, not the error message; the stack trace goes to
        // the log.
        Toast.makeText(activity.getApplicationContext(), call.toString(), Toast.LENGTH_SHORT).show();
        t.printStackTrace();
        activity.dismissProgress();
    }

    @Override
    public void onResponse(@NonNull Call<ExamResultSubjectwiseSummeryModel> call,
                           @NonNull Response<ExamResultSubjectwiseSummeryModel> response) {
        // Closed first so the indicator is gone even on the null-body path.
        activity.dismissProgress();

        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Something went wrong",
                    Toast.LENGTH_SHORT).show();
        } else {
            ExamResultSubjectwiseSummeryModel body = response.body();
            // Status 0 is the success code here; any other value shows the message from the
            // server.
            if (body.getStatus() == 0) {
                if (body.getData().size() > 0) {
                    // Cleared before adding so rows from an earlier response aren't kept.
                    activity.summaryList.clear();
                    activity.summaryList.addAll(body.getData());
                    activity.summaryAdapter.notifyDataSetChanged();
                    activity.txtNoDataFound.setVisibility(View.GONE);
                    activity.recyclerviewExamSummery.setVisibility(View.VISIBLE);
                } else {
                    // The list is still cleared on an empty result, so old rows are gone when the
                    // recycler is hidden.
                    activity.summaryList.clear();
                    activity.txtNoDataFound.setVisibility(View.VISIBLE);
                    activity.recyclerviewExamSummery.setVisibility(View.GONE);
                }
                activity.summaryAdapter.notifyDataSetChanged();
                activity.dismissProgress();
            } else {
                Toast.makeText(activity.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
                activity.dismissProgress();
            }
        }
    }
}
