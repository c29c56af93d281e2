package com.fensaro.canteenmodule.Activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class SheetToggleClickListener implements View.OnClickListener {

    final CanteenMenuViewActivity activity;

    SheetToggleClickListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    /**
     * When getState() equals STATE_HIDDEN the sheet is expanded with the dark tint; otherwise it is
     * hidden and the tint cleared. CanteenSheetCallback also sets the tint.
     */
    @Override
    public void onClick(View v) {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            activity.coordinateLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.transparent_black));
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            activity.coordinateLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.transparent));
        }
    }
}
