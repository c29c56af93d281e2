package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import e.a.a.s.a_2;
import e.a.a.x;

class TotalViewsErrorListener implements a_2 {
    final TotalViewsStatus status;

    TotalViewsErrorListener(TotalViewsStatus status) {
        this.status = status;
    }

    @Override
    public void a(x error) {
        // Clears loading so the next scroll can request the same offset again; offset is not
        // advanced on error.
        status.loading = false;
        CommonUtil.hideProgress();

    }

}
