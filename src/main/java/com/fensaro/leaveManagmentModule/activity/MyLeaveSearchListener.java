/*
 * Search callback for the my-leave screen that reloads through loadLeaves; the query argument is
 * not used here.
 */
package com.fensaro.leaveManagmentModule.activity;

import com.fensaro.authenticationModule.callback.StringCallback;

class MyLeaveSearchListener implements StringCallback<String> {
    final FacultyMyLeaveActivity activity;

    MyLeaveSearchListener(FacultyMyLeaveActivity facultyMyLeaveActivity) {
        this.activity = facultyMyLeaveActivity;
    }

    @Override
    public void onResult(String query) {
        this.activity.loadLeaves();
    }
}
