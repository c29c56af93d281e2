package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamAnalysisErrorListener2 implements e.a.a.s.a_2 {

    final ExamAnalysis analysis;

    ExamAnalysisErrorListener2(ExamAnalysis examAnalysis) {
        this.analysis = examAnalysis;
    }

    @Override
    public void a(e.a.a.x error) {
        CommonUtils.dismissProgressDialog();
        // Unlike ExamErrorListener, this also shows an error toast.
        CommonUtils.showErrorToast(analysis);
    }
}
