/*
 * Closes the given MaterialStoreFragment dialog on tap, with no view disabling and no change to
 * the fragment's state.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {

    final MaterialStoreFragment fragment;
    final Dialog dialog;

    DismissDialogListener2(MaterialStoreFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
