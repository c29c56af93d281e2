/*
 * Applies the status choices from the date-wise list's status dialog. The selected ids from
 * statusAdapter replace activity.selectedStatusIds. etExamSelectStatus then shows the all-statuses
 * text or the chosen names, in the order of activity.statuses. The dialog is cancelled only when
 * at least one status is picked; otherwise a toast is shown and the dialog stays open.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class ExamScheduleDateWiseStatusApplyClick implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;

    ExamScheduleDateWiseStatusApplyClick(ExamScheduleDateWiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.statusAdapter != null && this.activity.statusAdapter.getSelectedIds() != null) {
            if (this.activity.statusAdapter.getSelectedIds().size() > 0) {
                this.activity.selectedStatusIds.clear();
                this.activity.selectedStatusIds.addAll(this.activity.statusAdapter.getSelectedIds());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.activity.statuses.size(); i++) {
                    // Selected ids are stored as strings, so each status id is made into a string
                    // before the contains check.
                    if (this.activity.selectedStatusIds.contains("" + this.activity.statuses.get(i).getStatusId())) {
                        sb.append(", ");
                        sb.append(this.activity.statuses.get(i).getStatusName());
                    }
                }
                // The label becomes all-statuses when the count of picked ids reaches the number
                // of statuses, rather than listing every name.
                if (this.activity.selectedStatusIds.size() >= this.activity.statuses.size()) {
                    this.activity.etExamSelectStatus.setText(this.activity.getString(R.string.allStatus));
                } else {
                    // Removes the leading ", " from the first name, so picks X and Y become "X,
                    // Y".
                    sb.replace(0, 2, "");
                    this.activity.etExamSelectStatus.setText(sb.toString());
                }
                this.activity.dialog.cancel();
            } else {
                Toast.makeText(this.activity.activity, this.activity.getString(R.string.selectSubject), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
