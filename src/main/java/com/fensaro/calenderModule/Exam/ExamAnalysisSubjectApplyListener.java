/*
 * Applies the subject choices from the selection dialog. It builds the subject field's label,
 * stores the selected ids on the activity, then closes the dialog and drops both references.
 * Nothing happens without an adapter, and an empty selection shows a toast and keeps the dialog
 * open.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.List;

class ExamAnalysisSubjectApplyListener implements View.OnClickListener {
    final ExamAnalysis analysis;

    ExamAnalysisSubjectApplyListener(ExamAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void onClick(View view) {
        if (this.analysis.selectionAdapter != null) {
            List selectedIds = this.analysis.selectionAdapter.getSelectedSubjectIds();
            if (selectedIds != null && selectedIds.size() > 0) {
                StringBuilder builder = new StringBuilder();
                if (selectedIds != null) {
                    // Matching counts show the all-subjects text; otherwise names are added in
                    // subjects order, each preceded by a space, so picking Math and Art gives "
                    // Math Art".
                    if (selectedIds.size() == this.analysis.subjects.size()) {
                        builder.append(this.analysis.getString(R.string.all_subjects));
                    } else {
                        for(int i = 0; i < this.analysis.subjects.size(); ++i) {
                            if (selectedIds.contains(this.analysis.subjects.get(i).getId() + "")) {
                                builder.append(" " + this.analysis.subjects.get(i).getName());
                            }
                        }
                    }
                }

                this.analysis.subjectField.setText(builder);
                this.analysis.selectedSubjectIds = selectedIds;
                this.analysis.dialog.dismiss();
                // With the dialog and adapter nulled, a second tap fails the null check at the top
                // and does nothing.
                this.analysis.dialog = null;
                this.analysis.selectionAdapter = null;
            } else {
                Toast.makeText(this.analysis, R.string.please_select_subject, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
