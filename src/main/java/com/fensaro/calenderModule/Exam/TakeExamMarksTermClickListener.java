/*
 * Applies a tapped department on the marks screen. It sets the department field's text and id tag
 * and passes the department to setDepartment. It then refreshes the faculty field and clears the
 * date field before closing the dialog.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class TakeExamMarksTermClickListener implements View.OnClickListener {
    final TakeExamMarks.SelectionAdapter outer;
    final int position;

    TakeExamMarksTermClickListener(TakeExamMarks.SelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.takeExamMarks.departmentEdit.setText(this.outer.departmentList.get(this.position).getName());
        this.outer.takeExamMarks.departmentEdit.setTag(this.outer.departmentList.get(this.position).getId());
        TakeExamMarks.setDepartment(this.outer.takeExamMarks, this.outer.departmentList.get(this.position));
        this.outer.takeExamMarks.updateFacultyField();
        // Both the date text and its tag are emptied, so a date picked under the previous
        // department does not carry over.
        this.outer.takeExamMarks.dateEdit.setText("");
        this.outer.takeExamMarks.dateEdit.setTag("");
        TakeExamMarks.dialog.dismiss();
    }
}
