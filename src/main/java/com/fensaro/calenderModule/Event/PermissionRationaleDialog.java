/*
 * Runnable that shows an alert asking for location permission; Ok retries the permission request
 * through AddEvent, and Cancel only closes the alert.
 */
package com.fensaro.calenderModule.Event;

import android.app.AlertDialog;

class PermissionRationaleDialog implements Runnable {
        final AddEvent activity;

        PermissionRationaleDialog(AddEvent activity1) {
            this.activity = activity1;
        }

        public void run() {
            // It builds UI, so run() must execute on the main thread.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("You need to give location permissions.");
            builder.setPositiveButton("Ok", new RetryPermissionListener(this));
            builder.setNegativeButton("Cancel", new CancelDismissListener(this));
            builder.create();
            builder.show();
        }
    }
