/*
 * Keeps one subject's total marks in the creation screen's subjectDataList equal to the number
 * typed in that row's total field.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

class SubjectTotalMarksTextWatcher implements TextWatcher {
    final CreateExamSchedulerRevisedActivity activity;
    final int position;

    SubjectTotalMarksTextWatcher(CreateExamSchedulerRevisedActivity createExamSchedulerRevisedActivity, int position) {
        this.activity = createExamSchedulerRevisedActivity;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit with the whole field text, and clearing the field sets the total to
        // 0.0.
        try {
            if (s.length() > 0) {
                // Any character other than a letter, digit, decimal point or space leaves the
                // earlier value unchanged.
                if (Pattern.compile("[^a-z0-9. ]", Pattern.CASE_INSENSITIVE).matcher(s.toString()).find()) {
                    return;
                }
                // "100" stores 100.0. Text that passes the character check but is not a number,
                // such as "1.2.3" or "abc", throws and is caught, so the last valid total stays.
                this.activity.subjectDataList.get(this.position).setTotalMarks(Double.parseDouble(s.toString()));
            } else {
                this.activity.subjectDataList.get(this.position).setTotalMarks(0.0d);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
