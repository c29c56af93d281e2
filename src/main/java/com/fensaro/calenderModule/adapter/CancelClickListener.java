/*
 * Negative-button handler of the schedule delete dialog; it closes the dialog and changes nothing
 * else.
 */
package com.fensaro.calenderModule.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ScheduleLongClickListener owner;

    CancelClickListener(ScheduleLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
