package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class FragmentErrorListener implements e.a.a.s.a_2 {
    final TestResultFragment fragment;

    FragmentErrorListener(TestResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.a.a.x error) {
        // On error, only the progress dialog is cleared; no message is shown.
        CommonUtils.dismissProgressDialog();
    }
}
