/*
 * Applies a tapped subject: its title label becomes the subject field's text and its id label the
 * tag, then loadAudienceList runs with true and the shared dialog closes.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class TakeExamMarksSubjectClickListener implements View.OnClickListener {
    final TakeExamMarks.SelectionAdapter outer;
    final int position;

    TakeExamMarksSubjectClickListener(TakeExamMarks.SelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.takeExamMarks.subjectEdit.setText(this.outer.subjectList.get(this.position).getTitleLabel());
        this.outer.takeExamMarks.subjectEdit.setTag(this.outer.subjectList.get(this.position).getIdLabel());
        TakeExamMarks.loadAudienceList(this.outer.takeExamMarks, true);
        TakeExamMarks.dialog.dismiss();
    }
}
