/*
 * Dialog button handler that makes MemberDetailActivity reload its member list from the
 * ServiceUris members URI, starting the load before closing the dialog.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

import com.fensaro.webserviceConstant.ServiceUris;

class MemberDetailDismissListener implements DialogInterface.OnClickListener {
    final MemberDetailActivity activity;

    MemberDetailDismissListener(MemberDetailActivity memberDetailActivity) {
        this.activity = memberDetailActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadMembers(ServiceUris.getMembersUri().toString());
        dialogInterface.dismiss();
    }
}
