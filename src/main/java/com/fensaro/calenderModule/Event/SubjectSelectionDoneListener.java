/*
 * Done handler for the subject selection dialog: it takes the adapter's checked ids and rejects an
 * empty choice with a toast. Otherwise it closes the dialog and writes "Class Wise" or a comma
 * list of subject titles into subjectField, then asks AddEvent to load the audience.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;

import java.util.List;

class SubjectSelectionDoneListener implements View.OnClickListener {
        final AddEvent activity;
        final List subjects;

        SubjectSelectionDoneListener(AddEvent activityObj, List subjects) {
            this.activity = activityObj;
            this.subjects = subjects;
        }

        public void onClick(View view) {
            activity.selectedSubjectIds = activity.subjectAdapter.getSelectedSubjectIds();
            if (activity.selectedSubjectIds.size() == 0) {
                Toast.makeText(activity, "Please select subject", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.selectionDialog.dismiss();
            // Only the first id is checked: if it is "Class Wise", the field shows that label
            // whatever else is selected.
            if (((String) activity.selectedSubjectIds.get(0)).equals("Class Wise")) {
                activity.subjectField.setText("Class Wise");
            } else {
                StringBuilder builder = new StringBuilder();
                int appended = 0;
                for (int i = 0; i < subjects.size(); i++) {
                    if (activity.selectedSubjectIds.contains("" + ((SectionRecord) subjects.get(i)).getIdLabel())) {
                        builder.append(((SectionRecord) subjects.get(i)).getTitleLabel());
                        appended++;
                        // The final match ends with a space instead of a comma, so picks Maths and
                        // Art give "Maths,Art ".
                        if (appended == activity.selectedSubjectIds.size()) {
                            builder.append(" ");
                        } else {
                            builder.append(",");
                        }
                    }
                }
                activity.subjectField.setText(builder.toString());
            }
            activity.loadAudience();
        }
    }
