/*
 * Closes the given dialog when the clicked view fires, first handing that view to
 * AppUtils.disableViewBriefly before calling dismiss.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class CloseDialogListener implements View.OnClickListener {

    final MaterialAdapter fragment;
    final Dialog dialog;

    CloseDialogListener(MaterialAdapter materialAdapter, Dialog del) {
        fragment = materialAdapter;
        dialog = del;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        dialog.dismiss();
    }
}
