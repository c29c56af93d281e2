/*
 * Dialog button handler that dismisses the dialog and asks the system for fine location
 * permission; the answer comes back to AddEvent with request code 100.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;

class LocationPermissionListener implements DialogInterface.OnClickListener {
        final AddEvent activity;

        LocationPermissionListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
        }
    }
