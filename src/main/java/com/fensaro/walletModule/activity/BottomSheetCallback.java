/*
 * Couples the filter sheet of WalletTransactionListingActivity to its dimming view viewBlur: while
 * the sheet moves the overlay is shown with an alpha that follows the slide, and it is hidden
 * again once collapsed.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final WalletTransactionListingActivity activity;
    BottomSheetCallback(WalletTransactionListingActivity walletTransactionListingActivity) {
        activity = walletTransactionListingActivity;
    }
    @Override
    public void onStateChanged(View view, int state) {
        // Forces a re-measure and redraw of the sheet on each state change.
        view.requestLayout();
        view.invalidate();
        // The overlay is removed only once the sheet is collapsed.
        if (state == BottomSheetBehavior.STATE_COLLAPSED)
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
    }
    @Override
    public void onSlide(View view, float slideOffset) {
        // The offset runs from 0 when collapsed to 1 when expanded, so a half-open sheet gives
        // alpha 0.5.
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
