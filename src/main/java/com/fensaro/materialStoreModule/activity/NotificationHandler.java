/*
 * Ignores the result text and restarts the files list: pageIndex and page go back to 0 before
 * loadFiles runs.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.authenticationModule.callback.StringCallback;

class NotificationHandler implements StringCallback<String> {
    final MaterialFilesListActivity activity;

    NotificationHandler(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.pageIndex = 0;
        activity.page = 0;
        activity.loadFiles();
    }
}
