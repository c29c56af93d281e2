/*
 * Dialog button handler that makes the same addToWatchlist call as AddAttachmentDialogListener,
 * but then shows the ic_content_remove drawable on watchlistIcon.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import com.school365.csi.R;

class RemoveAttachmentDialogListener implements DialogInterface.OnClickListener {
    final DiscussionDetails details;

    RemoveAttachmentDialogListener(final DiscussionDetails DiscussionDetails) {
        details = DiscussionDetails;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        details.addToWatchlist();
        details.watchlistIcon.setImageResource(R.drawable.ic_content_remove);
    }
}
