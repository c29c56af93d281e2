/*
 * Passes the tapped view to AppUtils.disableViewBriefly, then dismisses the dialog it was built
 * with; the fragment passed as owner is not used.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class DismissDialogListener implements View.OnClickListener {
    final MaterialListFragment owner;
    final Dialog dialog;

    DismissDialogListener(MaterialListFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        dialog.dismiss();
    }
}
