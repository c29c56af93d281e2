/*
 * Dismisses the filter fragment's shared dialog on click, without firing a cancel listener the way
 * cancel would.
 */
package com.fensaro.fragment;

import android.view.View;

class ClassDialogDismissListener implements View.OnClickListener {
    final FilterDataFragment fragment;

    ClassDialogDismissListener(FilterDataFragment filterDataFragment) {
        this.fragment = filterDataFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
