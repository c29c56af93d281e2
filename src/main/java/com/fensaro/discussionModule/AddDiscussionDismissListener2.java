/*
 * Dialog button handler that only closes the dialog, so the add-discussion screen stays open with
 * whatever it already holds.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class AddDiscussionDismissListener2 implements DialogInterface.OnClickListener {

    final AddDiscussion discussion;

    AddDiscussionDismissListener2(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog.
        dialog.cancel();
        dialog.dismiss();
    }
}
