/*
 * Cancels the store dialog: it clears any global progress indicator, briefly disables the tapped
 * view and closes the dialog, the same first two steps CreateStoreClickListener takes before
 * validating.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.Utils.AppUtils;

class StoreDialogDismissListener implements View.OnClickListener {

    final MaterialStoreFragment fragment;
    final Dialog dialog;

    StoreDialogDismissListener(MaterialStoreFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideProgress();
        AppUtils.disableViewBriefly(view);
        this.dialog.dismiss();
    }
}
