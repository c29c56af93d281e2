/*
 * Looks up the touched material from the view's tag and makes it the adapter's selectedMaterial.
 * It then opens the rating dialog with that material's stored rating, or 0 if none is stored.
 */
package com.fensaro.classroom.materialstore;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for star rating widget
 */
class TouchRatingListener implements View.OnTouchListener {

    final MaterialAdapter fragment;

    TouchRatingListener(MaterialAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The tag must hold the list position as an Integer.
        int pos = (int) view.getTag();
        fragment.selectedMaterial = fragment.materials.get(pos);
        String currentRating = fragment.selectedMaterial.getRating();
        float currentValue = (currentRating != null && currentRating.length() > 0)
                ? Float.parseFloat(currentRating) : 0;
        fragment.showRatingDialog(pos, currentValue);
        // Returning false leaves the touch unconsumed for the widget itself.
        return false;
    }
}
