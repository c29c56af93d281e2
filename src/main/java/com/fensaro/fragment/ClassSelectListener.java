/*
 * Confirms the class picker: takes the selected class ids from the adapter, rejects an empty
 * choice, closes the dialog and writes a label for the chosen classes into the class drop-down.
 */
package com.fensaro.fragment;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.ClassRoom;

class ClassSelectListener implements View.OnClickListener {
    final FilterDataFragment fragment;

    ClassSelectListener(FilterDataFragment filterDataFragment) {
        this.fragment = filterDataFragment;
    }

    @Override
    public void onClick(View view) {
        // The old list is emptied before the field is pointed at the adapter's list, so earlier
        // ids do not carry over.
        this.fragment.selectedClassIds.clear();
        FilterDataFragment filterDataFragment = this.fragment;
        filterDataFragment.selectedClassIds = filterDataFragment.classAdapter.getSelectedClassIds();
        // With nothing chosen a toast appears and the dialog stays open.
        if (this.fragment.selectedClassIds.size() == 0) {
            Toast.makeText(this.fragment.activity13, "Please Select Class", Toast.LENGTH_SHORT).show();
            return;
        }
        this.fragment.dialog.dismiss();
        // Choosing as many ids as there are classrooms is treated as all classes.
        if (this.fragment.classrooms.size() == this.fragment.selectedClassIds.size()) {
            this.fragment.txtDropDownClass.setText("All Class");
            return;
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int i = 0; i < this.fragment.classrooms.size(); i++) {
            if (this.fragment.selectedClassIds.contains("" + ((ClassRoom) this.fragment.classrooms.get(i)).getClassId())) {
                sb.append(((ClassRoom) this.fragment.classrooms.get(i)).getClassName());
                // Names follow classroom order, joined by commas with a space after the last one,
                // so ids 2 and 5 for classes A and B give "A,B ".
                if (++count == this.fragment.selectedClassIds.size()) {
                    sb.append(" ");
                } else {
                    sb.append(",");
                }
            }
        }
        this.fragment.txtDropDownClass.setText(sb.toString());
    }
}
