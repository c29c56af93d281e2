package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;

/**
 * A tap on a department header opens or closes that department's classes.
 */
class ClassroomHeaderClickListener implements View.OnClickListener {
    final ClassroomListAdapter adapter;
    final ClassroomListAdapter.HeaderViewHolder holder;

    ClassroomHeaderClickListener(ClassroomListAdapter adapter, ClassroomListAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.headerChangeListener.onHeaderChanged(this.holder.getAdapterPosition());
    }
}
