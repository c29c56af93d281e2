/*
 * Realm success callback that holds the activity, online flag and Realm for the follow-up
 * runnables, and hands the UI update to AttendanceUiUpdater on the UI thread.
 */
package com.fensaro.calenderModule;

import io.realm.Realm;

class TransactionSuccessListener implements Realm.Transaction.OnSuccess {
    final AttendanceActivity activity;
    final boolean online;
    final Realm realm;

    TransactionSuccessListener(AttendanceActivity activity, boolean online, Realm realm) {
        this.activity = activity;
        this.online = online;
        this.realm = realm;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new AttendanceUiUpdater(this));
    }
}
