/*
 * Dialog button handler that only dismisses the dialog it belongs to; WatchlistClickListener sets
 * it as the negative button of its confirm dialog.
 */
package com.fensaro.classroom.materialstore;

import android.content.DialogInterface;

/**
 * On clicking cancel button, dismiss that dialog(confirm watchlist)
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final  WatchlistClickListener listener;

    DismissClickListener(WatchlistClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
