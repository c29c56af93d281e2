/*
 * Confirm action whose branch is chosen by isMember. Members go to deleteLocalFile with the
 * material and dialog; everyone else goes to deleteMaterial with all the captured position, flag,
 * store id, progress bar, dialog and material.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;

class DownloadConfirmListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;
    final boolean isMember;
    /**
     * callback holds the MaterialItem being acted on, and both branches receive it.
     */
    final MaterialItem callback;
    final Dialog dialog;
    final int position;
    final boolean flag;
    final String storeId;
    final ProgressBar progressBar;

    DownloadConfirmListener(MaterialListFragment.MaterialAdapter owner,
                            boolean isMember,
                            MaterialItem callback,
                            Dialog dialog,
                            int position,
                            boolean flag,
                            String storeId,
                            ProgressBar progressBar) {
        this.owner = owner;
        this.isMember = isMember;
        this.callback = callback;
        this.dialog = dialog;
        this.position = position;
        this.flag = flag;
        this.storeId = storeId;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewBriefly(v);
        if (isMember) {
            owner.deleteLocalFile(callback, dialog);
        } else {
            // Without a connection, a non-member's tap sends nothing and shows nothing, and the
            // dialog stays open.
            if (NetworkUtil.isConnected(owner.context)) {
                owner.deleteMaterial(
                        position, flag, storeId, progressBar, dialog, callback);
            }
        }
    }
}
