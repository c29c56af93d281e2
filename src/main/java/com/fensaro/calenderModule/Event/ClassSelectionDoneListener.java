/*
 * Done handler for the class selection dialog: it takes the adapter's checked ids and refuses an
 * empty choice with a toast. Otherwise it closes the dialog and fills classField with "All Class"
 * or a comma list of the chosen classes. It then asks AddEvent to rebuild the subject list and
 * react to the new classes.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;
import android.widget.Toast;

class ClassSelectionDoneListener implements View.OnClickListener {
        final AddEvent activity;

        ClassSelectionDoneListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(View view) {
            activity.selectedClassIds = activity.classAdapter.getSelectedSubjects();
            if (activity.selectedClassIds.size() == 0) {
                Toast.makeText(activity, "Please Select Class", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.selectionDialog.dismiss();
            if (activity.classList.size() == activity.selectedClassIds.size()) {
                activity.classField.setText("All Class");
            } else {
                StringBuilder builder = new StringBuilder();
                int appended = 0;
                for (int i = 0; i < activity.classList.size(); i++) {
                    // Membership is tested against each class's title label, while the text shown
                    // comes from getEntries().
                    if (activity.selectedClassIds.contains("" + activity.classList.get(i).getTitleLabel())) {
                        builder.append(activity.classList.get(i).getEntries());
                        appended++;
                        // The last match gets a trailing space instead of a comma, so two picks A
                        // and B give "A,B ".
                        if (appended == activity.selectedClassIds.size()) {
                            builder.append(" ");
                        } else {
                            builder.append(",");
                        }
                    }
                }
                activity.classField.setText(builder.toString());
            }
            activity.updateSubjectList();
            activity.onClassesSelected();
        }
    }
