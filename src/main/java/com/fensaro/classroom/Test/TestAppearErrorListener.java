package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class TestAppearErrorListener implements e.a.a.s.a_2 {
    final TestAppearClickListener owner;

    TestAppearErrorListener(TestAppearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.a.a.x error) {
        // Failure only clears the progress dialog; the popup stays open.
        CommonUtils.dismissProgressDialog();
    }
}
