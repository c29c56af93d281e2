/*
 * Selects the tapped class. The list is cleared before the id is added, so only one class stays
 * selected, and tapping it again keeps it selected.
 */
package com.fensaro.adapter;

import android.view.View;

class ClassItemClickListener implements View.OnClickListener {
    final ClassFilterAdapter outer;
    final int position;

    ClassItemClickListener(ClassFilterAdapter classFilterAdapter, int position) {
        this.outer = classFilterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        outer.selectedClassId = String.valueOf(outer.classes.get(position).getId());
        outer.selectedIds.clear();
        outer.selectedIds.add(outer.selectedClassId);
        outer.notifyDataSetChanged();
    }
}
