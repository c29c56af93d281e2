/*
 * Click handler that hides the remarks list's bottom sheet by setting its BottomSheetBehavior to
 * STATE_HIDDEN; it changes no paging or filter fields.
 */
package com.fensaro.userRemarksModule;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class RemarksListPaginationClickListener implements android.view.View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListPaginationClickListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

}
