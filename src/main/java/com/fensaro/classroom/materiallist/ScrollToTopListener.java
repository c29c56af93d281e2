/*
 * On tap, only sets the fragment's category spinner back to position 0.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {
    final MaterialListFragment owner;

    ScrollToTopListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.categorySpinner.setSelection(0);
    }
}
