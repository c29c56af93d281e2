/*
 * Re-filters the TakeExamMarks student list on every change, using the whole current text of
 * searchEdit and the sort label in sortEdit. The student adapter must already exist before any
 * text is typed.
 */
package com.fensaro.calenderModule.Exam;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final TakeExamMarks activity;

    SearchTextWatcher(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.studentAdapter.filterStudents(activity.searchEdit.getText().toString(), activity.sortEdit.getText().toString());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
