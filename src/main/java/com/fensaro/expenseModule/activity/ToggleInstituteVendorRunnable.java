/*
 * Calls performClick on btnToggleInstituteVendor, reached through VendorItemClickListener2's
 * binder; that listener posts this task 300 ms after a vendor is picked.
 */
package com.fensaro.expenseModule.activity;

class ToggleInstituteVendorRunnable implements Runnable {
    final com.fensaro.expenseModule.activity.VendorItemClickListener2 wrapper;

    ToggleInstituteVendorRunnable(com.fensaro.expenseModule.activity.VendorItemClickListener2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        this.wrapper.binder.activity.btnToggleInstituteVendor.performClick();
    }
}
