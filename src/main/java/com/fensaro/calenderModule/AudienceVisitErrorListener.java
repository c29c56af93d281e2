package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AudienceVisitErrorListener implements e.a.a.s.a_2 {
    final AudienceVisit visit;

    AudienceVisitErrorListener(AudienceVisit visit) {
        this.visit = visit;
    }

    @Override
    public void a(e.a.a.x error) {
        // Every request error is reported as lost connectivity after progress is hidden.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(visit);
    }
}
