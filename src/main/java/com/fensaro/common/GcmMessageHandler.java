package com.fensaro.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push registration token of this device: the start screens store it when push
 * registration hands it over, and login sends it as the device id. It lives in its own file, so
 * logging out (which clears the app's prefs) does not lose it.
 */
public class GcmMessageHandler {

    private static final String PREF_NAME = "gcm_registration";
    private static final String KEY_TOKEN = "registration_id";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void registerPushToken(Context context, String token) {
        if (token != null) {
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public static void updatePushToken(Context context, String token) {
        registerPushToken(context, token);
    }

    /** The stored token, or "" before registration. */
    public static String getDeviceId(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }
}
