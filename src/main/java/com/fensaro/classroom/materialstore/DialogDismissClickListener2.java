/*
 * Click handler that closes the dialog it was built with, after briefly disabling the tapped view.
 * Unlike the submit listener beside it, it sends nothing to the fragment.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class DialogDismissClickListener2 implements View.OnClickListener {
    final DiscussListFragment fragment;
    final Dialog dialog;

    DialogDismissClickListener2(DiscussListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        this.dialog.dismiss();
    }
}
