/*
 * Closes a dialog shown by DiscussListFragment; the tapped view is disabled briefly first, as the
 * other dialog buttons here do.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class DetailDismissListener implements View.OnClickListener {

    final DiscussListFragment detailFragment;
    final Dialog dialog;

    DetailDismissListener(DiscussListFragment detailFragment, Dialog dialog) {
        this.detailFragment = detailFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        dialog.dismiss();
    }
}
