/*
 * Dialog button handler that makes MemberDetailActivity reload the class information from the
 * ServiceUris class-info URI; it does not close the dialog itself.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

import com.fensaro.webserviceConstant.ServiceUris;

class MemberDetailConfirmListener implements DialogInterface.OnClickListener {
    final MemberDetailActivity activity;

    MemberDetailConfirmListener(MemberDetailActivity memberDetailActivity) {
        this.activity = memberDetailActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadClassInfo(ServiceUris.getClassInfoUri().toString());
    }
}
