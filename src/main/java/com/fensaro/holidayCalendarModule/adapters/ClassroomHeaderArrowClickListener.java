package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

/**
 * A tap on a department header's arrow opens or closes that department's classes, as the header
 * itself does.
 */
class ClassroomHeaderArrowClickListener implements View.OnClickListener {
    final ClassroomListAdapter adapter;
    final ClassroomListAdapter.HeaderViewHolder holder;

    ClassroomHeaderArrowClickListener(ClassroomListAdapter adapter, ClassroomListAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.headerChangeListener.onHeaderChanged(this.holder.getAdapterPosition());
    }
}
