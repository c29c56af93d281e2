/*
 * Click handler for a section row in a popup: it tells the hosting RightDrawerActivity to open the
 * question given by that row's count, then dismisses the activity's dialog if one exists.
 */
package com.fensaro.classroom.Test;

import android.view.View;

class DrawerPopupClickListener implements View.OnClickListener {
    final RightDrawerActivity.SectionListAdapter adapter;
    final int position;

    DrawerPopupClickListener(RightDrawerActivity.SectionListAdapter sectionListAdapter, int position) {
        this.adapter = sectionListAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((RightDrawerActivity) view.getContext()).openQuestion(this.adapter.items.get(this.position).getCount());
        if (((RightDrawerActivity) view.getContext()).dialog != null) {
            ((RightDrawerActivity) view.getContext()).dialog.dismiss();
        }
    }
}
