package com.fensaro.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.storage.prefs.PrefsHelper;

/**
 * The classroom screens' copy of the logged-in user (name, id, city, picture, institute), kept in
 * its own preferences file; getUserDetails() hands it back under the keys "name", "id", "city",
 * "user_name", "user_pic", "institute_id" and "institute_name". The static getters and savers
 * read and write single values of the app's prefs (PrefsHelper).
 */
public class ClassroomHelper {

    private static final String PREF_NAME = "ClassroomSession";

    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_CITY = "city";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_PIC = "user_pic";
    public static final String KEY_INSTITUTE_ID = "institute_id";
    public static final String KEY_INSTITUTE_NAME = "institute_name";

    private final SharedPreferences preferences;

    public ClassroomHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setUser(String name, String id) {
        preferences.edit().putString(KEY_NAME, name).putString(KEY_ID, id).apply();
    }

    public void setUserDetails(String name, String id) {
        setUser(name, id);
    }

    public void setUserName(String userName) {
        save(KEY_USER_NAME, userName);
    }

    public void setUserPic(String userPic) {
        save(KEY_USER_PIC, userPic);
    }

    public void setCity(String city) {
        save(KEY_CITY, city);
    }

    public void setCityName(String city) {
        setCity(city);
    }

    public void setInstituteId(String instituteId) {
        save(KEY_INSTITUTE_ID, instituteId);
    }

    public void setInstituteName(String instituteName) {
        save(KEY_INSTITUTE_NAME, instituteName);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : new String[]{KEY_NAME, KEY_ID, KEY_CITY, KEY_USER_NAME, KEY_USER_PIC, KEY_INSTITUTE_ID, KEY_INSTITUTE_NAME}) {
            user.put(key, preferences.getString(key, null));
        }
        return user;
    }

    /** Logout: forgets the user here and in the app's prefs. */
    public void clearSession() {
        clearSession(true);
    }

    /** Forgets the user kept here; with clearPrefs, the app's prefs (PrefsHelper) too. */
    public void clearSession(boolean clearPrefs) {
        preferences.edit().clear().apply();
        if (clearPrefs) {
            PrefsHelper.clear();
        }
    }

    // ---- single values of the app's prefs ----

    public static String getValue(Context context, String key, String defValue) {
        return PrefsHelper.get(key, defValue);
    }

    public static String getPreference(Context context, String key, String defValue) {
        return PrefsHelper.get(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PrefsHelper.get(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        PrefsHelper.put(key, value);
    }
}
