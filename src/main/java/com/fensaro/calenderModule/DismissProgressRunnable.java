/*
 * Posted to the recycler view after an attendance sync so that the shared progress indicator is
 * hidden on the UI thread via CommonUtils.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class DismissProgressRunnable implements Runnable {
    final AttendanceSyncRunnable parent;

    DismissProgressRunnable(AttendanceSyncRunnable attendanceSyncRunnable) {
        this.parent = attendanceSyncRunnable;
    }

    @Override
    public void run() {
        CommonUtils.hideProgress();
    }
}
