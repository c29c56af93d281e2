/*
 * Selects the tapped material as the adapter's currentMaterial and opens its item popup. The popup
 * gets false as the second flag, the material's canEdit value and true as the last flag.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

/**
 * ClickListener that selects the tapped material and opens its item popup.
 */
class DownloadClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    DownloadClickListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The row view must be tagged with its Integer list index for this cast to work.
        int position = (int) v.getTag();
        owner.currentMaterial = owner.items.get(position);
        owner.showItemPopup(
                position,
                false,
                owner.currentMaterial.getCanEdit(),
                owner.items.get(position),
                true);
    }
}
