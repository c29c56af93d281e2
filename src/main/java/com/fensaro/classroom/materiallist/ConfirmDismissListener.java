/*
 * Passes the tapped view to AppUtils.disableViewBriefly, then dismisses the one dialog it was
 * built with.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

/**
 * ClickListener that dismisses the given dialog.
 */
class ConfirmDismissListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;
    final Dialog dialog;

    ConfirmDismissListener(MaterialListFragment.MaterialAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(v);
        // Only this dialog is affected; nothing on the owner adapter changes.
        dialog.dismiss();
    }
}
