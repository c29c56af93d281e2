/*
 * Applies SearchView text to the TakeExamMarks student adapter with the current sort label, but
 * only once a non-empty student list exists; the text goes in as typed, since filterStudents
 * lower-cases it.
 */
package com.fensaro.calenderModule.Exam;

import androidx.appcompat.widget.SearchView;

class TakeExamQueryListener implements SearchView.OnQueryTextListener {

    final TakeExamMarks activity;

    TakeExamQueryListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.studentList != null) {
            if (activity.studentList.size() > 0) {
                activity.studentAdapter.filterStudents(newText, activity.sortEdit.getText().toString());
            }
        }
        return true;
    }
}
