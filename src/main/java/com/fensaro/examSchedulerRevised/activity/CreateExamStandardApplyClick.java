/*
 * Applies the standards picked in the create-exam standard dialog. With at least one pick, the ids
 * from standardAdapter replace activity.standardIds. etStandards then shows either the
 * all-standards text or the picked names, in the order of the list passed to the constructor, and
 * the dialog is cancelled. With no pick, a toast asks for one and the dialog stays open. If the
 * adapter or its list is null, nothing happens.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.StandardObject;
import com.school365.csi.R;

import java.util.List;

class CreateExamStandardApplyClick implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;
    final List standards;

    CreateExamStandardApplyClick(CreateExamSchedulerRevisedActivity createExamActivity, List list) {
        this.activity = createExamActivity;
        this.standards = list;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.standardAdapter != null && this.activity.standardAdapter.getSelectedStandardIds() != null) {
            if (this.activity.standardAdapter.getSelectedStandardIds().size() > 0) {
                this.activity.standardIds.clear();
                this.activity.standardIds.addAll(this.activity.standardAdapter.getSelectedStandardIds());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.standards.size(); i++) {
                    // standardIds holds ids as strings, so each numeric standard id is turned into
                    // a string before the lookup.
                    if (this.activity.standardIds.contains("" + ((StandardObject) this.standards.get(i)).getStandardId())) {
                        sb.append(", ");
                        sb.append(((StandardObject) this.standards.get(i)).getStandardName());
                    }
                }
                if (this.activity.standardIds.size() >= this.standards.size()) {
                    this.activity.etStandards.setText(this.activity.getString(R.string.allStandard));
                } else {
                    // Removes the ", " written before the first name. For example, picks A and C
                    // build ", A, C", which is shown as "A, C".
                    sb.replace(0, 2, "");
                    this.activity.etStandards.setText(sb.toString());
                }
                this.activity.dialog.cancel();
            } else {
                Toast.makeText(this.activity.activity, this.activity.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            }
            // These run on both branches, so the class filter is cleared and reloaded for
            // selectedDepartment even after the no-selection toast.
            this.activity.clearSelections();
            this.activity.loadClasses(this.activity.selectedDepartment);
        }
    }
}
