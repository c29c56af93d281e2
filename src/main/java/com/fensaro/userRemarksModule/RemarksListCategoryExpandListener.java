package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

// RemarksListFacultyAdminActivity
//
// AnimationListener that scrolls the category list into view after expand.
class RemarksListCategoryExpandListener implements AnimationUtils2.AnimationListener {
    final RemarksListFacultyAdminActivity activity;
    RemarksListCategoryExpandListener(RemarksListFacultyAdminActivity a) { this.activity = a; }
    /**
     * Runs after the expand animation ends, so the scroll targets the list at its expanded height.
     */
    @Override
    public void onFinish(){ RemarksListFacultyAdminActivity.scrollToView(activity.nsvCategory, activity.lytExpandCategoryList);}
}
