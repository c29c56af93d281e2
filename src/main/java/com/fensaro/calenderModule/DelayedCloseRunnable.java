/*
 * Ends the attendance load. When online it starts background loads and closes Realm 100 ms later
 * via CloseRealmRunnable; offline it closes Realm and dismisses progress at once.
 */
package com.fensaro.calenderModule;

import android.os.Handler;

class DelayedCloseRunnable implements Runnable {
    final AttendanceUiUpdater parent;

    DelayedCloseRunnable(AttendanceUiUpdater attendanceUiUpdater) {
        parent = attendanceUiUpdater;
    }

    @Override
    public void run() {
        if (parent.parent.online) {
            parent.parent.activity.startBackgroundLoads();
            new Handler().postDelayed(new CloseRealmRunnable(this), 100);
            return;
        }
        parent.parent.realm.close();
        parent.parent.activity.dismissProgress();
    }
}
