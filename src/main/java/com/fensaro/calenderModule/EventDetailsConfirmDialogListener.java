/*
 * Dialog button handler that deletes the event through the details screen and then cancels the
 * dialog, so deletion runs before the dialog goes away.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;

class EventDetailsConfirmDialogListener implements DialogInterface.OnClickListener {
    final EventDetails details;

    EventDetailsConfirmDialogListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        details.deleteEvent();
        dialog.cancel();
    }
}
