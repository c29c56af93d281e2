/*
 * Handles the positive button of the attachment dialog for a stored Uri. It closes the dialog,
 * then passes the Uri to addUriAttachment with false, where the negative button passes true.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;
import android.net.Uri;

class AddDiscussionUriDialogPositiveListener implements DialogInterface.OnClickListener {
    final AddDiscussion discussion;
    final Uri uri;

    AddDiscussionUriDialogPositiveListener(AddDiscussion discussion, Uri uri) {
        this.discussion = discussion;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        discussion.addUriAttachment(uri, false);
    }
}
