/*
 * Dialog button handler used by GooglePlaces that cancels the clicked dialog, which also fires the
 * dialog's cancel callback.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final GooglePlaces places;
    DialogCancelListener(GooglePlaces places) {
        this.places = places;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
