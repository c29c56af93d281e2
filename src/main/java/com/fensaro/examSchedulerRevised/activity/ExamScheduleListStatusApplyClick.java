/*
 * Applies the choices from the schedule-list status dialog. The adapter's selected ids replace
 * activity.statusIds. etStatusList then shows the all-statuses text or the chosen labels, in
 * statusOptions order, and selectionDialog is cancelled. With no choice, a toast is shown and the
 * dialog stays open.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class ExamScheduleListStatusApplyClick implements View.OnClickListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListStatusApplyClick(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.statusAdapter != null && this.activity.statusAdapter.getSelectedStatusIds() != null) {
            if (this.activity.statusAdapter.getSelectedStatusIds().size() > 0) {
                this.activity.statusIds.clear();
                this.activity.statusIds.addAll(this.activity.statusAdapter.getSelectedStatusIds());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.activity.statusOptions.size(); i++) {
                    // statusIds holds strings, so each option's id is converted to a string for
                    // the lookup.
                    if (this.activity.statusIds.contains("" + this.activity.statusOptions.get(i).getId())) {
                        sb.append(", ");
                        sb.append(this.activity.statusOptions.get(i).getLabel());
                    }
                }
                if (this.activity.statusIds.size() >= this.activity.statusOptions.size()) {
                    this.activity.etStatusList.setText(this.activity.getString(R.string.allStatus));
                } else {
                    // Strips the leading ", " so that two chosen labels P and Q read "P, Q".
                    sb.replace(0, 2, "");
                    this.activity.etStatusList.setText(sb.toString());
                }
                this.activity.selectionDialog.cancel();
            } else {
                Toast.makeText(this.activity.activity, this.activity.getString(R.string.selectSubject), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
