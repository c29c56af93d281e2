package com.fensaro.calenderModule.Exam;

import android.view.View;

import com.fensaro.common.utils.CommonUtils;

/**
 * Any request error hides the filters and is reported as no internet.
 */
class ExamListErrorListener implements e.a.a.s.a_2 {
    final ExamList list;

    ExamListErrorListener(ExamList list) {
        this.list = list;
    }

    @Override
    public void a(e.a.a.x error) {
        this.list.dateLayout.setVisibility(View.GONE);
        this.list.classLayout.setVisibility(View.GONE);
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.list);
    }
}
