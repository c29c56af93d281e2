/*
 * Click listener in NotificationActivity that starts an institute switch for the given class id
 * and name through DashboardLoginHandler; its onResult runs once the switch reports a result.
 */
package com.fensaro.classroom;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final NotificationActivity activity;
    final String classId;
    final String className;

    LoginClickListener(NotificationActivity activity, String classId, String className) {
        this.activity = activity;
        this.classId = classId;
        this.className = className;
    }

    @Override
    public void onClick(View view) {
        new DashboardLoginHandler(this).switchInstitute(this.activity, this.classId, this.className, null, null);
    }
}
