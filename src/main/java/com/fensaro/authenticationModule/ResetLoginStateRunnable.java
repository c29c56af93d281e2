/*
 * When run, resets the login screen only if its institute bottom sheet is expanded. It clears the
 * chosen institute id and name and the institute list, then hides the sheet with a zero peek
 * height; otherwise it does nothing.
 */
package com.fensaro.authenticationModule;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ResetLoginStateRunnable implements Runnable {
    final AuthenticationLoginActivity activity;

    ResetLoginStateRunnable(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.instituteId = "";
            activity.instituteName = "";
            activity.institutes.clear();
            activity.bottomSheetBehavior.setPeekHeight(0);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
