/*
 * Closes the date-wise list activity's current dialog when the bound view is clicked and changes
 * nothing else.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;

    DismissDialogClickListener(ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
