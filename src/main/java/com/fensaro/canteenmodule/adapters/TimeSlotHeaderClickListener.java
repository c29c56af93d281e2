/*
 * Forwards a header tap to the adapter's TimeSlotListener with the holder's adapter position read
 * at click time. That position can be NO_POSITION (-1) if the holder was removed or the adapter
 * has pending changes.
 */
package com.fensaro.canteenmodule.adapters;

import android.view.View;

class TimeSlotHeaderClickListener implements View.OnClickListener {
  final CanteenTimeSlotAdapter adapter;
  final CanteenTimeSlotAdapter.TimeSlotHeaderHolder holder;

  TimeSlotHeaderClickListener(CanteenTimeSlotAdapter adapter, CanteenTimeSlotAdapter.TimeSlotHeaderHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    adapter.headerListener.onGroupClick(holder.getAdapterPosition());
  }
}
