/*
 * Realm transaction error callback that ignores the Throwable and only asks the attendance
 * activity to dismiss its progress indicator.
 */
package com.fensaro.calenderModule;

import io.realm.Realm;

class AttendanceErrorHandler implements Realm.Transaction.OnError {
    final AttendanceActivity activity;

    AttendanceErrorHandler(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        activity.dismissProgress();
    }
}
