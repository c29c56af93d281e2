/*
 * When the attached view is tapped, hides the timeline's bottom sheet by setting its behavior
 * state to STATE_HIDDEN.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ExpandBottomSheetClickListener implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    ExpandBottomSheetClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
