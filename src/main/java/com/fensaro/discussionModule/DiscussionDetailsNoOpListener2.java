/*
 * Dialog button handler with an empty body, so the dialog's own dismissal on a button press is the
 * only effect.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class DiscussionDetailsNoOpListener2 implements DialogInterface.OnClickListener {
    final DiscussionDetails details;

    DiscussionDetailsNoOpListener2(final DiscussionDetails DiscussionDetails) {
        details = DiscussionDetails;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
