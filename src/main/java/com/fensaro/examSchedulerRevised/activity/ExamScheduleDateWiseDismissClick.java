/*
 * When the view is tapped, this dismisses the date-wise list activity's current dialog rather than
 * cancelling it, so no cancel listener on that dialog fires.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleDateWiseDismissClick implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;

    ExamScheduleDateWiseDismissClick(ExamScheduleDateWiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
