/*
 * Closes the filter fragment's shared dialog with dismiss, so no cancel listener on that dialog is
 * fired.
 */
package com.fensaro.fragment;

import android.view.View;

class StandardDialogDismissListener implements View.OnClickListener {
    final FilterDataFragment fragment;

    StandardDialogDismissListener(FilterDataFragment filterDataFragment) {
        this.fragment = filterDataFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
