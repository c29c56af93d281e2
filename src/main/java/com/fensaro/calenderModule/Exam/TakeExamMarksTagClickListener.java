/*
 * Applies a tapped faculty item on the marks screen by writing its name to the faculty field and
 * its id to the tag, then closes the shared static dialog; no other field changes.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class TakeExamMarksTagClickListener implements View.OnClickListener {
    final TakeExamMarks.SelectionAdapter outer;
    final int position;

    TakeExamMarksTagClickListener(TakeExamMarks.SelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.takeExamMarks.facultyEdit.setText(this.outer.itemList.get(this.position).getName());
        this.outer.takeExamMarks.facultyEdit.setTag(this.outer.itemList.get(this.position).getId());
        TakeExamMarks.dialog.dismiss();
    }
}
