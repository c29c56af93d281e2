package com.fensaro.classroom.materiallist;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the material row: selects the touched material and opens the rating dialog
 * with its current rating.
 */
class MaterialTouchListener implements View.OnTouchListener {
    final MaterialListFragment.MaterialAdapter owner;

    MaterialTouchListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The row view's tag must hold its Integer position in items.
        int position = (int) v.getTag();
        owner.currentMaterial = owner.items.get(position);
        String score = owner.currentMaterial.getRating();
        // A null or empty rating counts as 0; any other non-numeric text throws
        // NumberFormatException.
        float scoreValue = (score != null && score.length() > 0) ? Float.parseFloat(score) : 0F;
        owner.showRatingDialog(position, scoreValue);
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
