/*
 * Dialog button handler that only closes the dialog and leaves the details screen as it is.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class DetailsDismissListener implements DialogInterface.OnClickListener {

    final DiscussionDetails details;

    DetailsDismissListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();;
    }
}
