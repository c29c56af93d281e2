/*
 * Confirms a multi-subject choice. It copies the adapter's selected ids onto the activity, fills
 * subjectDataList with the chosen subjects, shows a summary in etAddEventSubject, and then calls
 * buildSubjectFields.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;

import com.fensaro.model.SubjectData;

import java.util.List;

class SubjectSelectConfirmListener
  implements View.OnClickListener {
  SubjectSelectConfirmListener(ExamScheduleListActivity activity, List subjects)
  {
    this.activity = activity;
    this.subjects = subjects;
  }

  @Override
  public void onClick(View view) {
    this.activity.subjectIds.clear();
    // The activity's list is replaced by the adapter's selection. If it is empty, a toast is shown
    // and the dialog stays open with nothing else changed.
    this.activity.subjectIds = this.activity.subjectAdapter.getSelectedSubjectIds();
    if (this.activity.subjectIds.size() == 0) {
      Toast.makeText(this.activity.activity, "Please Select Subject", Toast.LENGTH_SHORT).show();
    } else {
      this.activity.selectionDialog.dismiss();
      this.activity.subjectDataList.clear();
      // Only the counts are compared. When every subject is chosen, the field shows "All Subjects"
      // and all subjects are copied in list order.
      if (subjects.size() == this.activity.subjectIds.size()) {
        this.activity.etAddEventSubject.setText("All Subjects");
        for (int i = 0; i < subjects.size(); i++) {
          SubjectData subjectsListData = new SubjectData();
          subjectsListData.setId(((SectionRecord) subjects.get(i)).getIdLabel());
          subjectsListData.setSubjectName(((SectionRecord) subjects.get(i)).getTitleLabel());
          this.activity.subjectDataList.add(subjectsListData);
        }
      } else {
        StringBuilder subjectNames = new StringBuilder();
        int appended = 0;
        for (int i = 0; i < subjects.size(); i++) {
          if (this.activity.subjectIds.contains("" + ((SectionRecord) subjects.get(i)).getIdLabel())) {
            subjectNames.append(((SectionRecord) subjects.get(i)).getTitleLabel());
            appended++;
            // Names are joined with commas and the last one gets a trailing space. For example,
            // choosing A and C out of A, B and C gives "A,C ".
            if (appended == this.activity.subjectIds.size()) {
              subjectNames.append(" ");
            } else {
              subjectNames.append(",");
            }
            SubjectData subjectsListData = new SubjectData();
            subjectsListData.setId(((SectionRecord) subjects.get(i)).getIdLabel());
            subjectsListData.setSubjectName(((SectionRecord) subjects.get(i)).getTitleLabel());
            this.activity.subjectDataList.add(subjectsListData);
          }
        }

        this.activity.etAddEventSubject.setText(subjectNames.toString());
      }
      // This runs only after subjectDataList has been rebuilt, so the activity builds its fields
      // from the new selection.
      this.activity.buildSubjectFields();

    }
  }
  final ExamScheduleListActivity activity;
  final List subjects;

}
