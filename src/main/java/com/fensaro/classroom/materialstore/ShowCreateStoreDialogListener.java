/*
 * Opens the fragment's store dialog on tap, passing true and two empty strings as the dialog's
 * flag and text arguments.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class ShowCreateStoreDialogListener implements View.OnClickListener {

    final MaterialStoreFragment fragment;

    ShowCreateStoreDialogListener(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showStoreDialog(true, "", "");
    }
}
