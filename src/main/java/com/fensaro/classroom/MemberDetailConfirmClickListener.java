/*
 * Dialog button handler for MemberDetailActivity. It reads the members URL from ServiceUris at
 * click time and passes it as a string to loadMembers before closing the dialog.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

import com.fensaro.webserviceConstant.ServiceUris;

/**
 * Reloads the member list from the members URL and closes the dialog.
 */
final class MemberDetailConfirmClickListener implements DialogInterface.OnClickListener {
    final MemberDetailActivity activity;

    MemberDetailConfirmClickListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String memberUrlAdmin = ServiceUris.getMembersUrl().toString();
        activity.loadMembers(memberUrlAdmin);
        dialog.dismiss();
    }
}
