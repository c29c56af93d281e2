/*
 * Applies the choices from the class dialog. It copies the adapter's selected ids into classIds,
 * writes a label for them into etExamSelectClass, then refreshes the subject list.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

class ClassFilterApplyClickListener implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;

    ClassFilterApplyClickListener(ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        this.activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.classIds.clear();
        this.activity.classIds = this.activity.classAdapter.getSelectedIds();
        // With nothing selected, the dialog stays open and classIds holds the empty selection.
        if (this.activity.classIds.size() == 0) {
            Toast.makeText(this.activity.activity, "Please Select Class", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.dialog.dismiss();
        // Equal counts are taken to mean every class was chosen.
        if (this.activity.classes.size() == this.activity.classIds.size()) {
            this.activity.etExamSelectClass.setText("All Class");
        } else {
            StringBuilder sb = new StringBuilder();
            int appended = 0;
            // Names follow the order of classes, with commas between them and a space after the
            // last. Classes A (id 1), B (2) and C (3) with ids "1" and "3" selected give "A,C ".
            for (int i = 0; i < this.activity.classes.size(); i++) {
                if (this.activity.classIds.contains("" + this.activity.classes.get(i).getClassId())) {
                    sb.append(this.activity.classes.get(i).getClassName());
                    appended++;
                    if (appended == this.activity.classIds.size()) {
                        sb.append(" ");
                    } else {
                        sb.append(",");
                    }
                }
            }
            this.activity.etExamSelectClass.setText(sb.toString());
        }
        // Reached only when at least one class was chosen, after the label is set.
        this.activity.updateSubjectList();
    }
}
