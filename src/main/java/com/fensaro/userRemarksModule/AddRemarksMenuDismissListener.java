/*
 * Dismiss callback for the filter popup menu. It only writes a debug log line and changes no state
 * on the activity it holds.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuDismissListener;

/**
 * Dismiss listener for the filter popup menu.
 */
class AddRemarksMenuDismissListener implements PopupMenuDismissListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksMenuDismissListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        Log.d("Test", "onDismissed menu");
    }
}
