/*
 * OK button handler for the server error dialog. It closes the dialog and then finishes the member
 * list activity held by the error handler, which leaves that screen.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class MemberListDismissClickListener implements DialogInterface.OnClickListener {
    final MemberListErrorDialogHandler errorHandler;

    MemberListDismissClickListener(MemberListErrorDialogHandler memberListErrorDialogHandler) {
        this.errorHandler = memberListErrorDialogHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        errorHandler.activity.finish();
    }
}
