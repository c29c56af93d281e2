/*
 * Confirm button for changing a class owner. If a member has been picked, it sends the transfer
 * request for newOwnerId and closes the dialog; otherwise it shows a toast and keeps the dialog
 * open.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

class OwnerSelectConfirmClickListener implements View.OnClickListener {
    final MemberDetailActivity activity;
    final Dialog dialog;

    OwnerSelectConfirmClickListener(MemberDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.isNotEmpty(this.activity.newOwnerId)) {
            String url = ServiceUris.getTransferOwnerUri().toString();
            this.activity.createTransferOwnerRequest(url, this.activity.newOwnerId);
            // The dialog closes as soon as the request is started, before the server answers.
            this.dialog.dismiss();
        } else {
            Toast.makeText(this.activity.context, R.string.please_select_owner_first, Toast.LENGTH_SHORT).show();
        }
    }
}
