/*
 * Ties the guest dashboard's bottom sheet to the app bar. An offset of 0, with the bar fully
 * expanded, expands the sheet, and any other offset collapses it, which hides it because its peek
 * height is set to 0.
 */
package com.fensaro.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final GuestDashboardFragment fragment;

    AppBarOffsetListener(GuestDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
