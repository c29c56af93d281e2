/*
 * Dialog button handler that calls addToWatchlist on the DiscussionDetails screen and then shows
 * the ic_content_added drawable on its watchlistIcon.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import com.school365.csi.R;

class AddAttachmentDialogListener implements DialogInterface.OnClickListener {
    final DiscussionDetails details;

    AddAttachmentDialogListener(final DiscussionDetails DiscussionDetails) {
        details = DiscussionDetails;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        details.addToWatchlist();
        details.watchlistIcon.setImageResource(R.drawable.ic_content_added);
    }
}
