/*
 * Handles each queued intent on the IntentService worker thread. It opens the default Realm, runs
 * runDataOperations, and closes the Realm in finally even when that method throws.
 */
package com.fensaro.socket.service;

import android.app.IntentService;
import android.content.Intent;

import io.realm.Realm;

public class SocketServiceForDataOperation extends IntentService {
    Realm realm;

    public SocketServiceForDataOperation() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        realm = Realm.getDefaultInstance();
        try {
            runDataOperations();
        } finally {
            realm.close();
        }

    }

    private void runDataOperations() {

    }


}
