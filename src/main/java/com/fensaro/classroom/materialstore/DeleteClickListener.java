/*
 * Button handler for a delete confirmation. It captures the list position, material id, progress
 * bar and dialog when constructed, and on click forwards them unchanged to the adapter's
 * deleteMaterial.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;

class DeleteClickListener implements View.OnClickListener {

    final MaterialAdapter fragment;
    final int position;
    final boolean notifyHost;
    final String matId;
    final ProgressBar progressBar;
    final Dialog dialog;

    DeleteClickListener(MaterialAdapter materialAdapter,
                               int itemPosition, boolean isFromList,
                               String materialId, ProgressBar pBar, Dialog del) {
        fragment = materialAdapter;
        position = itemPosition;
        // Passed through as deleteMaterial's second argument; callers set it from isFromList.
        notifyHost = isFromList;
        matId = materialId;
        progressBar = pBar;
        dialog = del;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        // With no network the click ends here: deleteMaterial is not called and the dialog stays
        // open.
        if (NetworkUtil.isNetworkAvailable(fragment.activity)) {
            fragment.deleteMaterial(position, notifyHost, matId, progressBar, dialog);
        }
    }
}
