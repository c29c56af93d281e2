/*
 * Dialog button handler that only cancels the dialog and leaves the event untouched; the confirm
 * counterpart deletes the event first.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;

class EventDetailsCancelDialogListener implements DialogInterface.OnClickListener {
    final EventDetails details;

    EventDetailsCancelDialogListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
