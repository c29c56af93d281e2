/*
 * Click action for the filter icon: it passes the activity's imgFilterList view to togglePowerMenu
 * and keeps no state of its own.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

/**
 * Handles filter menu icon click in
 * AddUserRemarksFacultyAdminActivity.
 */
class AddRemarksFilterClickListener
        implements View.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksFilterClickListener(
            AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePowerMenu(activity.imgFilterList);
    }
}
