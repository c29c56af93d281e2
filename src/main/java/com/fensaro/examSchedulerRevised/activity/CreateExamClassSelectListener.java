/*
 * Handles the confirm tap of the class picker: it reads the checked class ids from the adapter,
 * rejects an empty pick with a toast, and otherwise closes the dialog, writes a summary into the
 * class field and asks the activity to rebuild its subject list.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

class CreateExamClassSelectListener implements View.OnClickListener {

    final CreateExamSchedulerRevisedActivity activity;

    CreateExamClassSelectListener(CreateExamSchedulerRevisedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.classIds.clear();
        activity.classIds = activity.classAdapter.getSelectedClassIds();
        if (activity.classIds.size() == 0) {
            Toast.makeText(activity.activity, "Please Select Class", Toast.LENGTH_SHORT).show();
        } else {
            activity.dialog.dismiss();

            // Equal counts mean every class was picked, so one label replaces the list of names.
            if (activity.classList.size() == activity.classIds.size()) {
                activity.etClass.setText("All Class");
            } else {

                StringBuilder builder = new StringBuilder();
                int appendedCount = 0;
                for (int i = 0; i < activity.classList.size(); i++) {
                    // Ids are compared as strings, so each id label is turned into text first;
                    // names follow classList order, not the order of picking.
                    if (activity.classIds.contains("" + activity.classList.get(i).getIdLabel())) {
                        builder.append(activity.classList.get(i).getName());
                        appendedCount++;

                        // The last name gets a space and the rest get a comma: picking A and C out
                        // of A, B, C gives "A,C ".
                        if (appendedCount == activity.classIds.size())
                            builder.append(" ");
                        else
                            builder.append(",");
                    }
                }
                activity.etClass.setText(builder.toString());
            }
            // Runs only after a non-empty pick, once the field text is set.
            activity.updateSubjectList();
        }
    }
}
