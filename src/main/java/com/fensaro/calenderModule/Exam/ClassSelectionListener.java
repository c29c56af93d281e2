/*
 * Confirms the classes chosen in the selection dialog. It copies the adapter's selected class ids
 * into the activity, labels the class field with the all-classes string or the chosen class names,
 * then reloads subjects and closes the dialog. With nothing selected it shows a toast and leaves
 * the dialog open.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import io.realm.RealmResults;

import app.attendance.model.ClassRoom;

import java.util.List;

class ClassSelectionListener implements View.OnClickListener {

    final StudentExamAnalysis activity;
    final RealmResults classList;

    ClassSelectionListener(StudentExamAnalysis activity, RealmResults classList) {
        this.activity = activity;
        this.classList = classList;
    }

    @Override
    public void onClick(View param1View) {
        if (this.activity.adapter != null) {
            int j;
            List<String> list = this.activity.adapter.getSelectedClassIds();
            // A null or empty selection is rejected here, so the activity's selectedClassIds is
            // never cleared to empty by this listener.
            if (list != null && list.size() > 0) {
                this.activity.selectedClassIds.clear();
                this.activity.selectedClassIds.addAll(list);
                // Equal counts are read as every class selected, e.g. 4 of 4 gives the all-classes
                // label; this relies on the selected ids being distinct ids from classList.
                if (this.activity.selectedClassIds.size() == this.classList.size()) {
                    this.activity.classField.setText(this.activity.getString(R.string.all_classes));
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Names are appended in classList order, each followed by a space, so the
                    // label ends with a trailing space.
                    for (j = 0; j < this.classList.size(); j++) {
                        if (this.activity.selectedClassIds.contains(((ClassRoom)this.classList.get(j)).getClassId() + ""))
                            stringBuilder.append(((ClassRoom)this.classList.get(j)).getClassName() + " ");
                    }
                    this.activity.classField.setText(stringBuilder.toString());
                }
                // Subjects are reloaded only after selectedClassIds holds the new choice.
                this.activity.loadSubjects();
                this.activity.dialog.dismiss();
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
