/*
 * String callback that ignores its result and asks the student leave activity to request its leave
 * history again.
 */
package com.fensaro.leaveManagmentModule.activity;

import com.fensaro.authenticationModule.callback.StringCallback;

class StudentMyLeaveRefreshCallback implements StringCallback<String> {
    final StudentMyLeaveActivity activity;

    StudentMyLeaveRefreshCallback(StudentMyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.requestLeaveHistory();
    }
}
