/*
 * Transaction body that deletes every stored PunchRecord, whatever its user or institute, then
 * asks the activity to refresh its pending count.
 */
package com.fensaro.attendance;

import app.attendance.model.PunchRecord;

import io.realm.Realm;
import io.realm.RealmResults;

class SyncClearTransaction implements Realm.Transaction {
    final AttendanceScannerActivity activity;

    SyncClearTransaction(AttendanceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<PunchRecord> punched = realm.where(PunchRecord.class).findAll();
        punched.deleteAllFromRealm();

        activity.refreshSyncCount();
    }
}
