/*
 * Hides the keyboard on any focus change of the publish date field, and opens the date picker when
 * the field gains focus, so the date is picked rather than typed.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class PublishDateFocusListener implements View.OnFocusChangeListener {
    final SendSMSInBulkActivity activity;

    PublishDateFocusListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        AppUtils.hideKeyboard(this.activity.activity);
        if (focus) {
            AppUtils.hideKeyboard(this.activity.activity);
            this.activity.showPublishDatePicker();
        }
    }
}
