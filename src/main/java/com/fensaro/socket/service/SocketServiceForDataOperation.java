package com.fensaro.socket.service;

import android.app.IntentService;
import android.content.Intent;

import io.realm.Na;

public class SocketServiceForDataOperation extends IntentService {
    Na realm;

    public SocketServiceForDataOperation() {
        super("");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        realm = Na.l();
        runDataOperations();

    }

    private void runDataOperations() {

    }


}
