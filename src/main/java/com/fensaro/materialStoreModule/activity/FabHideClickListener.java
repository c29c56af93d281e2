/*
 * Click handler that hides the bottom sheet and the add button together.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class FabHideClickListener implements View.OnClickListener {
    final MaterialStoreListActivity activity;
    FabHideClickListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The sheet settles into its hidden state over an animation, while the button disappears
        // at once.
        activity.fabAddMaterialStore.setVisibility(View.GONE);
    }
}
