/*
 * Focus listener for the timeline screen that hides the keyboard on any focus change and, only
 * when focus is gained, opens the activity's to-date picker.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.common.utils.KeyboardUtils;

class RemarkTimeLineFocusListener implements android.view.View.OnFocusChangeListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineFocusListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {
        KeyboardUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            activity.showToDatePicker();
        }
    }

}
