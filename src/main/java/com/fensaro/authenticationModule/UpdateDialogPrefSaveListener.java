/*
 * Dialog handler with the same effect as UpdateDialogPrefListener. It turns the checkbox state
 * into a string flag, saves it in pref_update_dialog keyed by position, and then calls
 * launchNextScreen.
 */
package com.fensaro.authenticationModule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.util.HashMap;
import java.util.Map;

class UpdateDialogPrefSaveListener implements DialogInterface.OnClickListener {
    final AuthenticationPermissionActivity.CheckGeneralSettingsTask owner;
    final CheckBox checkBox;
    final int position;

    UpdateDialogPrefSaveListener(AuthenticationPermissionActivity.CheckGeneralSettingsTask checkGeneralSettingsTask, CheckBox checkBox, int i) {
        this.owner = checkGeneralSettingsTask;
        this.checkBox = checkBox;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checked maps to "false" and unchecked to "true". The value is also left on the
        // activity's updateSkipFlag field.
        if (this.checkBox.isChecked()) {
            this.owner.activity.updateSkipFlag = "false";
        } else {
            this.owner.activity.updateSkipFlag = "true";
        }
        Map<String, String> updateData = new HashMap<>();
        // The map always holds exactly one entry. For example, position 5 with the box unchecked
        // writes key "5" with value "true", overwriting any stored value for that key.
        updateData.put("" + this.position, this.owner.activity.updateSkipFlag);
        SharedPreferences.Editor updateDialogPrefEditor = this.owner.activity.appContext.getSharedPreferences("pref_update_dialog", Context.MODE_PRIVATE).edit();
        for (String key : updateData.keySet()) {
            updateDialogPrefEditor.putString(key, updateData.get(key));
        }
        // apply updates memory at once and writes to disk in the background, so the next screen
        // launches without waiting.
        updateDialogPrefEditor.apply();
        this.owner.activity.launchNextScreen();
    }
}
