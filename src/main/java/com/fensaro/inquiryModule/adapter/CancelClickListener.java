/*
 * Handles the negative button of the follow-up confirmation dialog that
 * FollowupListAdapter.showConfirmDialog builds.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FollowupListAdapter adapter;

    CancelClickListener(FollowupListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The body is empty: the dialog closes on its own after a button press, and no request is
     * sent.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
