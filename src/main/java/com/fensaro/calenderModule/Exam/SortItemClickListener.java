/*
 * Handles a pick in the sort dialog's list by matching the chosen text, ignoring case, against the
 * localized name and roll-number strings. A match applies sort 0 or 1 to any existing adapter and
 * shows the matching label in sortEdit.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.AdapterView;

import com.school365.csi.R;

class SortItemClickListener implements AdapterView.OnItemClickListener {

    final TakeExamMarks activity;

    SortItemClickListener(final TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        if (selectedItem.equalsIgnoreCase(activity.getString(R.string.name))) {
            if (activity.studentAdapter != null) {
                activity.studentAdapter.sortStudents(0);
            }
            activity.sortEdit.setText(activity.getString(R.string.name));
        } else if (selectedItem.equalsIgnoreCase(activity.getString(R.string.roll_no))) {
            activity.sortEdit.setText(activity.getString(R.string.roll_no));
            if (activity.studentAdapter != null) {
                activity.studentAdapter.sortStudents(1);
            }
        }
        // The static dialog is dismissed for every pick, including one that matches neither label.
        TakeExamMarks.dialog.dismiss();
    }
}
