/*
 * When run, clicks btnToggleFilterVendor on the activity reached through the posting
 * VendorFilterClickListener and its binder, so that button's click handling runs.
 */
package com.fensaro.expenseModule.activity;

class FilterVendorToggleRunnable implements Runnable {
    final VendorFilterClickListener listener;

    FilterVendorToggleRunnable(VendorFilterClickListener vendorFilterClickListener) {
        this.listener = vendorFilterClickListener;
    }

    @Override
    public void run() {
        this.listener.binder.activity.btnToggleFilterVendor.performClick();

    }
}
