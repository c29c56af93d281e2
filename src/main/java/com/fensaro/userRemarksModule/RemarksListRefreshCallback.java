/*
 * Restarts the remarks list when its result arrives. Page number and offset are reset to zero
 * before fetchRemarks, so the fetch starts from the first page; the result string itself is
 * ignored.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.authenticationModule.callback.StringCallback;

class RemarksListRefreshCallback implements StringCallback<String> {
    final RemarksListFacultyAdminActivity activity;

    RemarksListRefreshCallback(RemarksListFacultyAdminActivity remarksListFacultyAdminActivity) {
        this.activity = remarksListFacultyAdminActivity;
    }

    @Override
    public void onResult(String result) {
        this.activity.pageNumber = 0;
        this.activity.offset = 0;
        this.activity.fetchRemarks();
    }
}
