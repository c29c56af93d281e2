/*
 * Closes the dialog it was given when its button is tapped, after first passing the tapped view to
 * AppUtils.disableViewBriefly. MaterialAdapter puts it on the delete dialog's Cancel button.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class CancelDialogListener implements View.OnClickListener {
    final MaterialAdapter adapter;

    final Dialog dialog;

    CancelDialogListener(MaterialAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(v);
        dialog.dismiss();
    }
}
