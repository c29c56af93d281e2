/*
 * Handles the OK button of the follow-up confirmation dialog. It forwards the row position,
 * follow-up id and new status to FollowupListAdapter.markFollowupComplete, which sends the update
 * request.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FollowupListAdapter adapter;
    final int followupId;
    final int position;
    final int status;

    ConfirmClickListener(FollowupListAdapter adapter, int position, int followupId, int status) {
        this.adapter = adapter;
        this.position = position;
        this.followupId = followupId;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The status is the one worked out when the row was tapped: 1 to mark the follow-up
        // complete, 0 to reopen it.
        this.adapter.markFollowupComplete(this.position, this.followupId, this.status);
    }
}
