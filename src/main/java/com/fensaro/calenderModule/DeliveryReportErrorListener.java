package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import e.a.a.s.a_2;
import e.a.a.x;

class DeliveryReportErrorListener implements a_2 {
    final DeliveryReport report;

    DeliveryReportErrorListener(DeliveryReport report) {
        this.report = report;
    }

    @Override
    public void a(x error) {
        // Only dismisses progress; no message is shown and nothing is retried.
        CommonUtil.hideProgress();
    }

}
