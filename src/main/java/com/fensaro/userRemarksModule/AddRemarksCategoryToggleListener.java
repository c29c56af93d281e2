/*
 * On each click, calls storeExpandedViewState with the activity's btToggleCategoryList. The
 * clicked view argument goes unused, so any view carrying this listener acts the same.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// AddUserRemarksFacultyAdminActivity
//
// Click listener for category expand toggle (btToggleCategoryList).
class AddRemarksCategoryToggleListener implements View.OnClickListener {
    final AddUserRemarksFacultyAdminActivity activity;
    AddRemarksCategoryToggleListener(AddUserRemarksFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.storeExpandedViewState(activity.btToggleCategoryList);
    }
}
