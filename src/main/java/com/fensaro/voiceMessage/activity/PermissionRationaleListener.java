/*
 * Asks again for microphone, storage and camera access when the rationale dialog's button is
 * pressed, through ActivityCompat.requestPermissions, which reports back to the activity's
 * onRequestPermissionsResult under request code 200.
 */
package com.fensaro.voiceMessage.activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * OK on the explanation dialog asks again for the permissions recording needs.
 */
class PermissionRationaleListener implements DialogInterface.OnClickListener {
    final AddVoiceMessgaeActivity activity;

    PermissionRationaleListener(AddVoiceMessgaeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to sends the same
        // request.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                200);
    }
}
