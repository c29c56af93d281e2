/*
 * Applies a tapped class on the marks screen. The class name goes into the class field and its id
 * into the tag. The subject options are then rebuilt for that class, the faculty field is updated
 * and the shared static dialog closes.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class TakeExamMarksItemClickListener implements View.OnClickListener {
    final TakeExamMarks.SelectionAdapter outer;
    final int position;

    TakeExamMarksItemClickListener(TakeExamMarks.SelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.takeExamMarks.classEdit.setText(this.outer.classList.get(this.position).getName());
        this.outer.takeExamMarks.classEdit.setTag(this.outer.classList.get(this.position).getId());
        TakeExamMarks.updateSubjectOptions(this.outer.takeExamMarks, this.outer.classList.get(this.position));
        this.outer.takeExamMarks.updateFacultyField();
        // The dialog is a static field of TakeExamMarks that all its selection listeners close.
        TakeExamMarks.dialog.dismiss();
    }
}
