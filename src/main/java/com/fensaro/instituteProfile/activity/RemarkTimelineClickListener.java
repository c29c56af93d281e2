/*
 * Opens the remark timeline screen, using the activity's activity field as the intent's context.
 * It passes the integer 1 under the "REMEMARKTYPE" extra for the target screen to read.
 */
package com.fensaro.instituteProfile.activity;

import android.content.Intent;
import android.view.View;

import com.fensaro.userRemarksModule.RemarkTimeLineActivity;

class RemarkTimelineClickListener implements View.OnClickListener {
    final InstituteProfileActivity activity;

    RemarkTimelineClickListener(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, RemarkTimeLineActivity.class);
        intent.putExtra("REMEMARKTYPE", 1);
        activity.startActivity(intent);
    }
}
