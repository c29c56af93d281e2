/*
 * Click handler for the blur overlay on the inquiry dashboard. The calendar bottom sheet is made
 * hideable before it is set to STATE_HIDDEN, since a sheet that is not hideable will not enter
 * that state. The overlay is then removed from the layout.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class DashboardBlurClickListener  implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    DashboardBlurClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calendarSheetBehavior.setHideable(true);
        activity.calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
    }
}
