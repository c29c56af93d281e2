/*
 * Runs on every click, not only on a focus change, and the picker it opens is always the
 * activity's to-date picker, reached through showToDatePicker.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.common.utils.KeyboardUtils;

/**
 * Hides the keyboard and opens the date picker.
 */
class RemarkTimeLineRefreshClickListener implements android.view.View.OnClickListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineRefreshClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        KeyboardUtils.hideKeyboard(activity.activity);
        activity.showToDatePicker();
    }

}
