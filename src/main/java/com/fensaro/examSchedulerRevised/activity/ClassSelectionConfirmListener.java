/*
 * Confirms the class picker dialog of the exam schedule list screen. It takes the adapter's
 * selected ids into the activity and rejects an empty choice with a toast. Otherwise it closes the
 * dialog, writes a label for the choice into etAddEventClass, and refreshes the subject list. Ids
 * are matched as strings against the string form of each classRoom id.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

class ClassSelectionConfirmListener implements View.OnClickListener {
    final ExamScheduleListActivity activity;

    ClassSelectionConfirmListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.classIds.clear();
        this.activity.classIds = this.activity.classDialogAdapter.getSelectedClassIds();
        // An empty selection keeps the dialog open and skips the subject refresh.
        if (this.activity.classIds.size() == 0) {
            Toast.makeText(this.activity.activity, "Please Select Class", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.selectionDialog.dismiss();
        // Equal sizes count as every class picked; for example, 5 rooms and 5 ids show the
        // all-class label.
        if (this.activity.classRooms.size() == this.activity.classIds.size()) {
            this.activity.etAddEventClass.setText( "All Class");
        } else {
            StringBuilder classname = new StringBuilder();
            int selectedCount = 0;
            // Names are joined in classRooms order, not in selection order. For example, picking C
            // and A from rooms A, B, C gives "A,C ".
            for (int i = 0; i < this.activity.classRooms.size(); i++) {
                if (this.activity.classIds.contains("" + this.activity.classRooms.get(i).getId())) {
                    classname.append(this.activity.classRooms.get(i).getName());
                    selectedCount++;
                    // The last selected class ends with a space, the others with a comma.
                    if (selectedCount == this.activity.classIds.size()) {
                        classname.append(" ");
                    } else {
                        classname.append(",");
                    }
                }
            }
            this.activity.etAddEventClass.setText(classname.toString());
        }
        this.activity.updateSubjectList();
    }
}
