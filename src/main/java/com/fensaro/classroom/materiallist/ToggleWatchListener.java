package com.fensaro.classroom.materiallist;

import android.view.View;

/**
 * ClickListener that selects the tapped material and opens its item popup with the inverted
 * status flag.
 */
class ToggleWatchListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    ToggleWatchListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        owner.currentMaterial = owner.items.get(position);
        // Status "1" gives false; any other value, including an empty one, gives true. getStatus()
        // must not return null.
        boolean watchlist = !owner.currentMaterial.getStatus().equals("1");

        owner.showItemPopup(
                position,
                watchlist,
                owner.currentMaterial.getCanEdit(),
                owner.items.get(position),
                false);
    }
}
