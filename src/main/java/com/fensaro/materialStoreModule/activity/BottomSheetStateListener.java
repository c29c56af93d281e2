/*
 * Keeps the list screen's action bar and add button in step with the bottom sheet. An expanded
 * sheet hides both, a collapsed sheet keeps the action bar hidden, and only a fully hidden sheet
 * brings the action bar back. Dragging, settling and other states change nothing.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    final MaterialStoreListActivity activity;
    BottomSheetStateListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            activity.getSupportActionBar().hide();
            activity.fabAddMaterialStore.setVisibility(View.GONE);
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.getSupportActionBar().hide();
            // Creation rights come from the loaded store list, so storeListModel must be set
            // before the sheet can collapse or hide. A value of 1 shows the button, and any other
            // value hides it.
            if (activity.storeListModel.getCan_create() == 1) {
                activity.fabAddMaterialStore.setVisibility(View.VISIBLE);
            } else {
                activity.fabAddMaterialStore.setVisibility(View.GONE);
            }
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            activity.getSupportActionBar().show();
            if (activity.storeListModel.getCan_create() == 1) {
                activity.fabAddMaterialStore.setVisibility(View.VISIBLE);
            } else {
                activity.fabAddMaterialStore.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onSlide(View bottomSheet, float slideOffset) {}
}
