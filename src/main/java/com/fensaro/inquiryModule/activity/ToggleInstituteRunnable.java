/*
 * Delayed action posted by InquiryTypeClickListener that clicks the dashboard's
 * btnToggleInstituteCompany button, reached through the listener's binder.
 */
package com.fensaro.inquiryModule.activity;

class ToggleInstituteRunnable implements Runnable {
    final InquiryTypeClickListener clickListener;

    ToggleInstituteRunnable(InquiryTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.binder.activity.btnToggleInstituteCompany.performClick();
    }
}
