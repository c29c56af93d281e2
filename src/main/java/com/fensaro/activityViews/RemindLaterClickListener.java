/*
 * Dialog button handler that records the update-prompt choice for one prompt index in the
 * "pref_update_dialog" preferences, then lets the splash activity move on.
 */
package com.fensaro.activityViews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.util.HashMap;
import java.util.Map;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity.CheckSettingsTask outer;
    final CheckBox box;
    final int index;

    RemindLaterClickListener(SplashScreenActivity.CheckSettingsTask outer, CheckBox box, int index) {
        this.outer = outer;
        this.box = box;
        this.index = index;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* Check if skip update checkbox is checked or not */
        if (this.box.isChecked()) {
            // A ticked box stores "false" and an unticked one stores "true"; the flag is also left
            // on the activity.
            outer.activity.skipUpdateFlag = "false";
        } else {
            outer.activity.skipUpdateFlag = "true";
        }

        Map<String, String> updateDialog = new HashMap<>();
        // The prompt index becomes the key as text; for example, index 3 writes key "3".
        updateDialog.put(index + "", outer.activity.skipUpdateFlag);

        SharedPreferences pref = outer.activity.appContext.getSharedPreferences(
                "pref_update_dialog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // save
        for (String key : updateDialog.keySet()) {
            editor.putString(key, updateDialog.get(key));
        }
        // apply writes in the background, so navigateNext runs without waiting for the save.
        editor.apply();

        outer.activity.navigateNext();
    }
}
