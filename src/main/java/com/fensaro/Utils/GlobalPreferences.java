package com.fensaro.Utils;

import app.storage.prefs.PrefsHelper;

/**
 * App-wide values that outlive a login: the push (FCM) token under "push_key", where the splash
 * and login screens keep it, whether the server has it, and the version code last run.
 */
public class GlobalPreferences {

    public String getFcmToken() {
        return PrefsHelper.get("push_key", "");
    }

    public void setFcmToken(String token) {
        PrefsHelper.put("push_key", token);
    }

    public void setFcmTokenUpdated(boolean updated) {
        PrefsHelper.put("fcm_token_updated", updated);
    }

    public int getVersionCode() {
        return PrefsHelper.get("version_code", 0);
    }

    public void setVersionCode(int versionCode) {
        PrefsHelper.put("version_code", versionCode);
    }
}
