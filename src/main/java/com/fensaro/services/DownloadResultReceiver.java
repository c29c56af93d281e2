/*
 * A ResultReceiver that forwards every result to one settable listener. Results that arrive while
 * no listener is set are dropped, not queued.
 */
package com.fensaro.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class DownloadResultReceiver extends ResultReceiver {

    public interface ResultListener {
        void onResult(int status, Bundle resultData);

    }

    private ResultListener listener;

    public DownloadResultReceiver(Handler handler) {
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int status, Bundle resultData) {

        if (listener != null) {
            listener.onResult(status, resultData);
        }
    }
}
