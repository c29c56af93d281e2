package com.fensaro.HomeWorkModule.activities;

import android.util.Log;
import android.view.View;

/**
 * Click listener of the submit button: collects the current homework statuses before continuing.
 */
class SubmitButtonClickListener implements View.OnClickListener {

    final HomeWorkStudentListActivity activity;

    SubmitButtonClickListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(HomeWorkStudentListActivity.TAG, "btnSubmit homeWorkStatus : " + activity.homeWorkStatus);
        // Rebuilt on every click so the submit dialog works with the latest statuses; the log
        // above still shows the previous value.
        activity.homeWorkStatus = activity.buildStatusArray().toString();

        activity.showSubmitDialog();

    }
}
