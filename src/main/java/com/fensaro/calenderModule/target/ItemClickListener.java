/*
 * Tap handler for one row that reads the entry at the position captured at bind time and passes
 * its id and current status to the adapter's updateStatus.
 */
package com.fensaro.calenderModule.target;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final TargetAudienceAdapter adapter;
    final int position;

    ItemClickListener(TargetAudienceAdapter targetAudienceAdapter, int position) {
        this.adapter = targetAudienceAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.updateStatus(this.adapter.items.get(this.position).getId(), this.adapter.items.get(this.position).getStatus());
    }
}
