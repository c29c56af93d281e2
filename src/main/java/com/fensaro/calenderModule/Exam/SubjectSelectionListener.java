/*
 * Confirms the subject dialog. It takes the adapter's selected subject ids, labels the subject
 * field with the all-subjects string or the matching subject names, and stores the id list on the
 * activity. It then dismisses the dialog and clears the dialog and adapter references. An empty
 * selection shows a toast and keeps the dialog open.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.List;

class SubjectSelectionListener implements View.OnClickListener {
    final StudentExamAnalysis activity;

    SubjectSelectionListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.adapter != null) {
            int i;
            List<String> list = this.activity.adapter.getSelectedSubjectIds();
            if (list != null && list.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (list != null)
                    if (list.size() == this.activity.subjects.size()) {
                        stringBuilder.append(this.activity.getString(R.string.all_subjects));
                    } else {
                        for (i = 0; i < this.activity.subjects.size(); i++) {
                            if (list.contains(((StudentExamAnalysis.SubjectItem)this.activity.subjects.get(i)).getSubjectId() + ""))
                                stringBuilder.append(" " + ((StudentExamAnalysis.SubjectItem)this.activity.subjects.get(i)).getSubjectName());
                        }
                    }
                this.activity.subjectField.setText(stringBuilder);
                this.activity.selectedSubjectIds = list;
                this.activity.dialog.dismiss();
                this.activity.dialog = null;
                this.activity.adapter = null;
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
