package com.fensaro.instituteProfile.activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * OK on the "use this feature" prompt: asks again for coarse and fine location under request
 * code 200, as the profile screen first did.
 */
class PermissionRetryListener implements DialogInterface.OnClickListener {
    final InstituteProfileActivity activity;

    PermissionRetryListener(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }
}
