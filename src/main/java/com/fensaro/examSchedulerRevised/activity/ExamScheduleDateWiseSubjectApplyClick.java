/*
 * Turns the subjects picked in the dialog into three things: activity.subjectIds, a new
 * activity.subjects list of SubjectData, and the text of etExamSelectSubject. It then redraws the
 * subject rows. An empty pick shows a toast and leaves the dialog open. When every given subject
 * is picked, all records are copied and the field reads "All Subjects"; otherwise only the picked
 * records are copied and their titles joined.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;
import com.fensaro.model.SubjectData;

import java.util.List;

/**
 * Applies the subject selection from the dialog. It rebuilds activity.subjects from the given
 * SectionRecord list and then redraws the subject views.
 */
class ExamScheduleDateWiseSubjectApplyClick implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity activity;
    final List subjects;

    ExamScheduleDateWiseSubjectApplyClick(ExamScheduleDateWiseListActivity activity, List list) {
        this.activity = activity;
        this.subjects = list;
    }

    @Override
    public void onClick(View view) {
        this.activity.subjectIds.clear();
        // The field is reassigned to the list the adapter returns, so the clear() above acts only
        // on the previous list object.
        this.activity.subjectIds = this.activity.subjectAdapter.getSelectedIdList();
        if (this.activity.subjectIds.size() == 0) {
            Toast.makeText(this.activity.activity, "Please Select Subject", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.dialog.dismiss();
        this.activity.subjects.clear();
        // Equal sizes are taken to mean every subject is picked; this check compares counts only,
        // not the ids themselves.
        if (this.subjects.size() == this.activity.subjectIds.size()) {
            this.activity.etExamSelectSubject.setText("All Subjects");
            int i = 0;
            while (true) {
                if (i < this.subjects.size()) {
                    SubjectData subjectData = new SubjectData();
                    subjectData.setId(((SectionRecord) this.subjects.get(i)).getIdLabel());
                    subjectData.setSubjectName(((SectionRecord) this.subjects.get(i)).getTitleLabel());
                    this.activity.subjects.add(subjectData);
                    i++;
                } else {
                    break;
                }
            }
        } else {
            StringBuilder sb = new StringBuilder();
            // counts the selected subjects written so far, so only the last one is followed by a space
            int appended = 0;
            for (int i = 0; i < this.subjects.size(); i++) {
                if (this.activity.subjectIds.contains("" + ((SectionRecord) this.subjects.get(i)).getIdLabel())) {
                    sb.append(((SectionRecord) this.subjects.get(i)).getTitleLabel());
                    appended++;
                    // For example, picking Maths and Art out of three subjects gives the text
                    // "Maths,Art ": a comma between names and one space after the last.
                    if (appended == this.activity.subjectIds.size()) {
                        sb.append(" ");
                    } else {
                        sb.append(",");
                    }
                    SubjectData subjectData = new SubjectData();
                    subjectData.setId(((SectionRecord) this.subjects.get(i)).getIdLabel());
                    subjectData.setSubjectName(((SectionRecord) this.subjects.get(i)).getTitleLabel());
                    this.activity.subjects.add(subjectData);
                }
            }
            this.activity.etExamSelectSubject.setText(sb.toString());
        }
        // Runs after activity.subjects has been rebuilt, so the redrawn views reflect the new
        // selection.
        this.activity.renderSubjectViews();
    }
}
