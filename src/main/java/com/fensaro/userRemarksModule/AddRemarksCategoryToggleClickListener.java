/*
 * Forwards clicks to the activity's storeExpandedViewState, always passing the category toggle
 * button rather than the clicked view.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// AddUserRemarksFacultyAdminActivity
//
// Listener attached to btToggleCategoryList.
class AddRemarksCategoryToggleClickListener implements View.OnClickListener {
    /**
     * Holds the activity whose button and method the click reaches.
     */
    final AddUserRemarksFacultyAdminActivity activity;
    AddRemarksCategoryToggleClickListener(AddUserRemarksFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.storeExpandedViewState(activity.btToggleCategoryList);
    }
}
