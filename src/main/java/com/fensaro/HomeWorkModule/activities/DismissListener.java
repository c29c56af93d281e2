/*
 * A dialog button handler that only closes the dialog it was pressed in, whichever button was
 * tapped.
 */
package com.fensaro.HomeWorkModule.activities;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final HomeWorkAttachmentActivity activity;

    DismissListener(HomeWorkAttachmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
