/*
 * Broadcast receiver held by LanguageSelectionActivity that writes one error-level log line for
 * each broadcast it receives and changes no state.
 */
package com.fensaro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class LocaleChangeReceiver extends BroadcastReceiver {
    final LanguageSelectionActivity activity;

    LocaleChangeReceiver(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("@@@@@@@@@@@", "locale change event get");
    }
}
