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
        try {
            // Empty text stores zero. Text that does not parse as a double, such as "." alone, is
            // logged, and the earlier value stays in place.
            if (s.length() > 0)
                activity.subjects.get(position).setPassingMarks(Double.parseDouble(s.toString()));
            else {
                activity.subjects.get(position).setPassingMarks(0d);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
