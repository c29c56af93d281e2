package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import e.a.a.s.a_2;
import e.a.a.x;

class SentSmsStatusErrorListener implements a_2 {
    final SentSmsStatus status;

    SentSmsStatusErrorListener(SentSmsStatus status) {
        this.status = status;
    }

    @Override
    public void a(x error) {
        // Clears loading so another page request can start. offset is left unchanged.
        status.loading = false;
        CommonUtil.hideProgress();

    }

}
