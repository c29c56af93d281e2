/*
 * On tap, opens the fragment's edit-store dialog, passing the store name held in materialStore at
 * that moment.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

class FilterMenuClickListener implements View.OnClickListener {
    final MaterialListFragment owner;

    FilterMenuClickListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showEditStoreDialog(owner.materialStore.getStoreName());
    }
}
