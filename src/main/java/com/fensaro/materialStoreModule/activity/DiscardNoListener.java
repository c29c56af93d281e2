/*
 * Dialog button handler that only dismisses the dialog, unlike DiscardYesListener, which deletes a
 * file; the files list is left unchanged.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;

class DiscardNoListener implements DialogInterface.OnClickListener {
    final MaterialFilesListActivity activity;

    DiscardNoListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
