/*
 * Applies the class choices from the selection dialog to the analysis screen. It copies the
 * adapter's selected ids into the activity, writes a label into the class field, reloads subjects
 * and closes the dialog. With no adapter, or with nothing selected, it returns early and the
 * dialog stays open.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import io.realm.RealmResults;

import java.util.List;

class ExamAnalysisClassApplyListener implements View.OnClickListener {
    final ExamAnalysis analysis;
    final RealmResults classes;

    ExamAnalysisClassApplyListener(ExamAnalysis analysis, RealmResults classes) {
        this.analysis = analysis;
        this.classes = classes;
    }

    @Override
    public void onClick(View view) {
        List<String> selectedIds;
        // The block is left by break only when at least one id is selected; every other path
        // reaches the return, and the toast shows only when an adapter exists but its selection is
        // empty.
        checkSelection:
        {
            if (this.analysis.selectionAdapter != null) {
                selectedIds = this.analysis.selectionAdapter.getSelectedClassIds();
                if (selectedIds != null && selectedIds.size() > 0) {
                    break checkSelection;
                }

                Toast.makeText(this.analysis, R.string.please_select_class, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        this.analysis.selectedClassIds.clear();
        this.analysis.selectedClassIds.addAll(selectedIds);
        // Equal counts are read as every class chosen; for example, 5 of 5 shows the all-classes
        // text, while 2 of 5 lists those two names.
        if (this.analysis.selectedClassIds.size() == this.classes.size()) {
            this.analysis.classField.setText(R.string.all_classes);
        } else {
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < this.classes.size(); ++i) {
                // Names are appended in the order of classes, not the order they were picked, each
                // followed by a space, so the label ends with a space.
                if (this.analysis.selectedClassIds.contains(((ClassRoom)this.classes.get(i)).getId() + "")) {
                    builder.append(((ClassRoom)this.classes.get(i)).getName() + " ");
                }
            }

            this.analysis.classField.setText(builder.toString());
        }

        // Runs only after selectedClassIds has been replaced with the new ids.
        this.analysis.loadSubjectsForClasses();
        this.analysis.dialog.dismiss();
    }
}
