/*
 * Close button for NotificationActivity that dismisses the institute-change dialog first and then
 * finishes the activity.
 */
package com.fensaro.classroom;

import android.view.View;

class NotificationCloseClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    NotificationCloseClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.instituteChangeDialog.dismiss();
        this.activity.finish();
    }
}
