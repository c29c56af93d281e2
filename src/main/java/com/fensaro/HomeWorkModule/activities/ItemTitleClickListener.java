/*
 * Click listener that makes the class room at its position the only selected one.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

/**
 * Selects a single class room entry.
 */
class ItemTitleClickListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final int position;

    ItemTitleClickListener(AddHomeWorkActivity.SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clearing first gives a single choice: selectedClassIds ends holding just this classroom
        // id as a string.
        adapter.selectedClassIds.clear();
        adapter.selectedClassIds.add("" + adapter.classRooms.get(position).getClassroomId());
        adapter.notifyDataSetChanged();
    }
}
