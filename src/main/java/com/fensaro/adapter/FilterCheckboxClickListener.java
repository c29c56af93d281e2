/*
 * Routes a checkbox tap to its row's name text, so both follow the same selection path and the
 * rebind then sets the box from the selection.
 */
package com.fensaro.adapter;

import android.view.View;

class FilterCheckboxClickListener implements View.OnClickListener {
    final ClassFilterAdapter outer;
    final ClassFilterAdapter.ClassFilterViewHolder holder;

    FilterCheckboxClickListener(ClassFilterAdapter classFilterAdapter, ClassFilterAdapter.ClassFilterViewHolder classFilterViewHolder) {
        this.outer = classFilterAdapter;
        this.holder = classFilterViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.textView.performClick();
    }
}
