package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

/**
 * Shows the error first, then dismisses the progress dialog.
 */
class ExamResultErrorListener implements e.a.a.s.a_2 {
    final ExamResult result;

    ExamResultErrorListener(ExamResult result) {
        this.result = result;
    }

    @Override
    public void a(e.a.a.x error) {
        CommonUtils.show404Error(error, this.result);
        CommonUtils.dismissProgressDialog();
    }
}
