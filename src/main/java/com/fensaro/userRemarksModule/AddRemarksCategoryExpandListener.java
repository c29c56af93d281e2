/*
 * Waits for the category list's expand animation to end, then scrolls the category scroll view so
 * the opened list comes into view.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

// AddUserRemarksFacultyAdminActivity
//
// AnimationListener that scrolls the category list into view after expand.
class AddRemarksCategoryExpandListener implements AnimationUtils2.AnimationListener {
    final AddUserRemarksFacultyAdminActivity activity;
    AddRemarksCategoryExpandListener(AddUserRemarksFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onFinish() {
        // The scroll container goes first and the expanded layout second, as the target.
        AddUserRemarksFacultyAdminActivity.scrollToView(activity.nsvCategory, activity.lytExpandCategoryList);
    }
}
