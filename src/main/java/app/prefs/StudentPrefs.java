/*
 * Caches the student's id, name, location, notification count and verification string in memory,
 * backed by the app's default shared preferences. The constructor loads every cached field, and
 * missing keys become empty strings. Each setter updates its field and writes its key with apply.
 * clearStudent resets the stored values to empty strings but leaves is_verified untouched.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StudentPrefs {
    private String studentId;
    private String studentName;
    private String studentLocation;
    private String notificationCount;

    private SharedPreferences preferences;
    private String isVerified;

    public StudentPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadStudentId();
        loadStudentName();
        loadStudentLocation();
        loadNotificationCount();
        loadIsVerified();
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("student_id", studentId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getString on the same preferences already sees the new value.
        editor.apply();
    }

    public void setStudentLocation(String studentLocation) {
        this.studentLocation = studentLocation;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("student_location", studentLocation);
        editor.apply();
    }

    /**
     * Re-reads the key, so a value written elsewhere in the default preferences replaces the
     * cached one; the result is "" when the key is absent.
     */
    public void loadStudentId() {
        studentId = preferences.getString("student_id", "");
    }

    public void loadStudentLocation() {
        studentLocation = preferences.getString("student_location", "");
    }


    public void loadStudentName() {
        studentName = preferences.getString("student_name", "");
    }

    public void loadIsVerified() {
        isVerified = preferences.getString("is_verified", "");
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_notification_count", notificationCount);
        editor.apply();
    }

    public void setStudentName(String name) {
        studentName = name;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("student_name", name);
        editor.apply();
    }

    /**
     * Each setter applies its own edit, so clearing issues four separate writes rather than one
     * batch.
     */
    public void clearStudent() {
        setStudentId("");
        setStudentName("");
        setStudentLocation("");
        setNotificationCount("");
    }

    public void loadNotificationCount() {
        notificationCount = preferences.getString("pref_notification_count", "");
    }
}
