/*
 * Toggles the description through the activity's toggleDescription, always passing btToggleText
 * and not the view that was tapped.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDetailsExpandClickListener implements View.OnClickListener {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsExpandClickListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDescription(activity.btToggleText);
    }
}
