/*
 * Positive-button handler for the welcome dialog that ClassRoomDetailFragment builds; it writes
 * into that fragment's shared preference fields.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Saves the classroom intro dialog's "don't show again" choice and closes the dialog.
 */
final class FirstTimeDialogClickListener implements DialogInterface.OnClickListener {
    final ClassRoomDetailFragment fragment;
    final CheckBox checkBox;

    FirstTimeDialogClickListener(ClassRoomDetailFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An unchecked box stores false, so the dialog appears again on the next visit with origin
        // code 1.
        if (checkBox.isChecked()) {
            fragment.firstTimeShown = true;
        } else {
            fragment.firstTimeShown = false;
        }
        // Writes to the private PREF_FIRST_TIME_SHOW file that the fragment checks before showing
        // the dialog. apply saves in the background without blocking the click.
        fragment.preferences = fragment.context.getSharedPreferences("PREF_FIRST_TIME_SHOW", Context.MODE_PRIVATE);
        fragment.preferencesEditor = fragment.preferences.edit();
        fragment.preferencesEditor.putBoolean("PREF_FIRST_TIME_SHOW", fragment.firstTimeShown);
        fragment.preferencesEditor.apply();
        dialog.dismiss();
    }
}
