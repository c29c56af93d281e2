/*
 * Long-press handler for one row that passes the id, date, time, rating and name of the entry at
 * the bound position to the adapter's updateTarget.
 */
package com.fensaro.calenderModule.target;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final TargetAudienceAdapter adapter;
    final int position;

    ItemLongClickListener(TargetAudienceAdapter targetAudienceAdapter, int position) {
        this.adapter = targetAudienceAdapter;
        this.position = position;
    }

    public boolean onLongClick(View view) {
        this.adapter.updateTarget(this.adapter.items.get(this.position).getId(), this.adapter.items.get(this.position).getDate(), this.adapter.items.get(this.position).getTime(), this.adapter.items.get(this.position).getRating(), this.adapter.items.get(this.position).getName());
        // Returning true consumes the long press, so the row's tap handler does not also fire.
        return true;
    }
}
