/*
 * View click handler that first passes the clicked view to AppUtils.disableViewBriefly and then
 * dismisses the Dialog supplied when the listener was built.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class DialogDismissClickListener implements View.OnClickListener {
    final MaterialAddFragment fragment;
    final Dialog dialog;

    DialogDismissClickListener(MaterialAddFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(v);
        dialog.dismiss();
    }
}
