package com.fensaro.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

/**
 * Switches the signed-in user to another of their institutes, whose profile the dashboard has
 * already stored (multiinstitute2), and reports whether that worked. Subclasses copy the new
 * profile into the preferences and reopen the dashboard in onResult.
 */
public abstract class ResultCallback {

    protected abstract void onResult(boolean success);

    /**
     * Makes instituteId the current institute. When no profile is stored for it the previous one
     * stays current and onResult gets false (the calendar's callback then puts its institute
     * spinner back).
     */
    public void switchInstitute(Activity activity, String instituteName, String instituteId, Spinner spinner, View layout) {
        String previousId = PrefsHelper.get("institute_id", "");
        String previousName = PrefsHelper.get("institute_name", "");
        PrefsHelper.put("institute_id", instituteId);
        PrefsHelper.put("institute_name", instituteName);
        UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
        if (profile == null) {
            PrefsHelper.put("institute_id", previousId);
            PrefsHelper.put("institute_name", previousName);
            onResult(false);
            return;
        }
        onResult(true);
    }
}
