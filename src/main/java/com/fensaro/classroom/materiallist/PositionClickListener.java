/*
 * Opens the material whose list position is held in the tapped view's tag, with no membership
 * check before openMaterial.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    PositionClickListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        owner.openMaterial(position);
    }
}
