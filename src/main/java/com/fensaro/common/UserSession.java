package com.fensaro.common;

import android.content.Context;

import app.storage.prefs.PrefsHelper;

/**
 * The logged-in user, read from the keys the login screens write through PrefsHelper:
 * "user112" (the user's own id; "user_id" is rewritten with a child's or member's id by some
 * screens), "institute_id", "institute_name", "institute_user_id" and "role"
 * (1 admin, 2 faculty, 3 student, 4 parent).
 */
public class UserSession {

    /** A session for callers that hold no context; it reads the same keys. */
    public static final UserSession instance = new UserSession(null);

    private final Context context;

    public UserSession(Context context) {
        this.context = context;
    }

    public String getUserId() {
        return PrefsHelper.get("user112", "");
    }

    /** The key the class screens send as user_id: the user's id. */
    public String getSessionKey() {
        return getUserId();
    }

    /** The id the classroom requests send as user_id. */
    public String getUserToken() {
        return getUserId();
    }

    public String getInstituteId() {
        return PrefsHelper.get("institute_id", "");
    }

    public String getInstituteName() {
        return PrefsHelper.get("institute_name", "");
    }

    public String getInstituteUserId() {
        return PrefsHelper.get("institute_user_id", "");
    }

    public String getRole() {
        return PrefsHelper.get("role", "");
    }

    /** The role id as text ("3" student, "4" parent, ...). */
    public static String getUserType() {
        return PrefsHelper.get("role", "");
    }
}
