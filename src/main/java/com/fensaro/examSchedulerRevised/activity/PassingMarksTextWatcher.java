package com.fensaro.examSchedulerRevised.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the passing-marks field into the subject at this list position on every keystroke.
 */
class PassingMarksTextWatcher implements TextWatcher {
    final ExamScheduleDateWiseListActivity activity;
    final int position ;

    PassingMarksTextWatcher(ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity, int position) {
        this.activity = examScheduleDateWiseListActivity;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text stores zero. A NumberFormatException from non-numeric text is not caught here
        // and propagates out of onTextChanged.
        if (s.length() > 0)
            activity.subjects.get(position).setPassingMarks(Double.parseDouble(s.toString()));
        else {
            activity.subjects.get(position).setPassingMarks(0d);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
