/*
 * On click, calls storeExpandedViewState with btToggleCategoryList, not the clicked view, so it
 * behaves the same whatever view it is set on.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// RemarksListFacultyAdminActivity
//
// Listener attached to btToggleCategoryList.
class RemarksListCategoryToggleClickListener implements View.OnClickListener {
    final RemarksListFacultyAdminActivity activity;
    RemarksListCategoryToggleClickListener(RemarksListFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.storeExpandedViewState(activity.btToggleCategoryList);
    }
}
