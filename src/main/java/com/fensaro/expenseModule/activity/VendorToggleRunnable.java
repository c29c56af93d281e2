/*
 * Delayed task that simulates a click on the activity's vendor toggle button, running whatever
 * click listener that button has at that moment.
 */
package com.fensaro.expenseModule.activity;

class VendorToggleRunnable implements Runnable {
    final VendorItemClickListener owner;

    VendorToggleRunnable(VendorItemClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.binder.activity.btnToggleInstituteVendor.performClick();
    }
}
