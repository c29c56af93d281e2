/*
 * Click handler that hides the details bottom sheet and clears the dark tint from the coordinator
 * layout, whatever state the sheet is in.
 */
package com.fensaro.canteenmodule.Activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class SheetCollapseClickListener implements View.OnClickListener {

    final CanteenMenuViewActivity activity;

    SheetCollapseClickListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // CanteenSheetCallback then sees the hidden state and posts its action-bar hide task.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.coordinateLayout.setBackgroundColor(
                activity.getResources().getColor(R.color.transparent));
    }
}
