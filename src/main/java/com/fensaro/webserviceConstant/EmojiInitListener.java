/*
 * Logs the outcome of EmojiCompat's asynchronous font initialization under the application's tag:
 * info on success, error with the cause on failure.
 */
package com.fensaro.webserviceConstant;

import android.util.Log;

class EmojiInitListener extends androidx.emoji.text.EmojiCompat.InitCallback {
    final MyApplication application;

    EmojiInitListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onInitialized() {
        Log.i(MyApplication.TAG, "EmojiCompat initialized");
    }

    @Override
    public void onFailed(Throwable t) {
        Log.e(MyApplication.TAG, "EmojiCompat initialization failed", t);
    }
}
