/*
 * Animation listener that, when its animation finishes, passes the institute/company nested scroll
 * view and its expand layout to the dashboard's static scrollToView.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class InstituteExpandFinishListener   implements AnimationUtils2.AnimationListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    InstituteExpandFinishListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        InquiryDashboardActivity.scrollToView(activity.nestedSvInstituteCompany, activity.llExpandInstituteCompany);
    }
}
