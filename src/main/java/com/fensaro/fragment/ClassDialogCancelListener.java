/*
 * Cancels the filter fragment's shared dialog on click; unlike dismiss, cancel also fires any
 * cancel listener set on that dialog.
 */
package com.fensaro.fragment;

import android.view.View;

class ClassDialogCancelListener implements View.OnClickListener {
    final FilterDataFragment fragment;

    ClassDialogCancelListener(FilterDataFragment filterDataFragment) {
        this.fragment = filterDataFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.cancel();
    }
}
