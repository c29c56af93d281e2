package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamErrorListener implements e.a.a.s.a_2 {

    final TakeExamMarks activity;

    ExamErrorListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void a(e.a.a.x error) {
        // Only closes the progress dialog. No error is shown to the user.
        CommonUtils.dismissProgressDialog();
    }
}
