/*
 * Toggles the description through toggleDescription with btToggleText, whichever view was clicked;
 * it makes the same call as the expand listener.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDetailsToggleClickListener implements View.OnClickListener {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsToggleClickListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.toggleDescription(activity.btToggleText);
    }
}
