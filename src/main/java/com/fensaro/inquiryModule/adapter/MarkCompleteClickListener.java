/*
 * Starts the status toggle for a follow-up row. A click reads the row's follow-up id and current
 * flag, then asks the adapter to show a confirmation dialog with the opposite status.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

class MarkCompleteClickListener implements View.OnClickListener {
    final FollowupListAdapter adapter;
    final int position;

    MarkCompleteClickListener(FollowupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int id = this.adapter.filteredFollowups.get(this.position).getNotes_followup_id();
        // A flag of 1 asks for status 0. Any other flag, such as 0, asks for status 1. Nothing is
        // sent until the dialog's OK button is pressed.
        this.adapter.showConfirmDialog(this.position, id, this.adapter.filteredFollowups.get(this.position).getFollowup_flag() == 1 ? 0 : 1);
    }
}
