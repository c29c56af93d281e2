package com.fensaro.communicationModule.adapters;

import android.view.View;

class InboxSearchItemClickListener implements View.OnClickListener {
    final AdapterInboxSearchStudentParentUserItem item;
    final AdapterInboxSearchStudentParentUserItem.SectionHeaderViewHolder holder;

    InboxSearchItemClickListener(AdapterInboxSearchStudentParentUserItem item, AdapterInboxSearchStudentParentUserItem.SectionHeaderViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.getAdapterPosition() is read at click time, not at bind time. listener must be set before any
        // click.
        item.listener.onTimeSlotSelected(holder.getAdapterPosition());
    }
}
