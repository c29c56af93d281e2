package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class EventDetailsFailureListener implements e.a.a.s.a_2 {
    final EventDetails details;

    EventDetailsFailureListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void a(e.a.a.x error) {
        // Every error is reported as no internet, whatever its cause.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(details);
    }
}
