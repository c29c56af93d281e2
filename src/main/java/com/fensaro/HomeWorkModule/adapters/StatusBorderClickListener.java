/*
 * Passes a click on a subject card to the subject adapter's itemActionListener, handing over that
 * card's lytBgBorder view instead of the clicked view, together with the position fixed when the
 * listener was built.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;

class StatusBorderClickListener implements View.OnClickListener {


    final HomeWorkSubjectAdapter adapter;
    final HomeWorkSubjectAdapter.SubjectCardHolder holder;
    final int position;

    StatusBorderClickListener(HomeWorkSubjectAdapter adapter, HomeWorkSubjectAdapter.SubjectCardHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemActionListener.onItemAction(holder.lytBgBorder, position);
    }
}
