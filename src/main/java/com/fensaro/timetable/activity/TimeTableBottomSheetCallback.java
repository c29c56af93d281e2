/*
 * Keeps the blur overlay behind the bottom sheet in step with the sheet: the overlay is shown and
 * faded while the sheet slides and hidden once the sheet settles collapsed.
 */
package com.fensaro.timetable.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class TimeTableBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final TimeTableActivity activity;

    TimeTableBottomSheetCallback(TimeTableActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStateChanged(View view, int state) {
        // The sheet view is laid out again and redrawn on every state change, not only on
        // collapse.
        view.requestLayout();
        view.invalidate();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }

    }

    // Fades the blur overlay in step with the sheet's slide position
    @Override
    public void onSlide(View view, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
