package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

// RemarkTimeLineActivity
//
// AnimationListener that scrolls the type list into view after expand.
class RemarkTimeLineTypeExpandListener implements AnimationUtils2.AnimationListener {
    final RemarkTimeLineActivity activity;
    RemarkTimeLineTypeExpandListener(RemarkTimeLineActivity a) { this.activity = a; }
    /**
     * Runs after the expand finishes, so the scroll reaches the type list at its expanded height.
     */
    @Override
    public void onFinish() { RemarkTimeLineActivity.scrollToView(activity.nsvType, activity.lytExpandTypeList); }
}
