/*
 * Receives MaterialSpinner close events for UserSummeryFilterActivity and does nothing with them;
 * the stored activity reference is never read.
 */
package com.fensaro.userSummery.activity;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;

class SpinnerEventListener implements MaterialSpinner.OnSpinnerClosedListener {
    final UserSummeryFilterActivity filterActivity;

    SpinnerEventListener(UserSummeryFilterActivity userSummeryFilterActivity) {
        this.filterActivity = userSummeryFilterActivity;
    }

    @Override
    public void onSpinnerClosed(MaterialSpinner spinner) {
    }
}
