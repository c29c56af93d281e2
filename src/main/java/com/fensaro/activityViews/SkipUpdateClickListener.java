/*
 * Handles a dialog button by saving the skip-update choice for the given prompt index in the
 * "pref_update_dialog" preferences, then calling the splash activity's navigateNext.
 */
package com.fensaro.activityViews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.util.HashMap;
import java.util.Map;

class SkipUpdateClickListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity.CheckSettingsTask outer;
    final CheckBox box;
    final int index;

    SkipUpdateClickListener(SplashScreenActivity.CheckSettingsTask outer, CheckBox box, int index) {
        this.outer = outer;
        this.box = box;
        this.index = index;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            /* Check if skip update checkbox is checked or not */
            if (this.box.isChecked()) {
                // The stored value is the inverse of the box: checked gives "false" and unchecked
                // gives "true".
                outer.activity.skipUpdateFlag = "false";
            } else {
                outer.activity.skipUpdateFlag = "true";
            }

            Map<String, String> updateDialog = new HashMap<>();
            // Exactly one entry is built, so the loop below writes a single key, such as "5" for
            // index 5.
            updateDialog.put(index + "", outer.activity.skipUpdateFlag);

            SharedPreferences pref = outer.activity.appContext.getSharedPreferences(
                    "pref_update_dialog", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // save
            for (String key : updateDialog.keySet()) {
                editor.putString(key, updateDialog.get(key));
            }
            // The write is queued with apply, so navigation does not wait for it.
            editor.apply();

            outer.activity.navigateNext();
        }
}
