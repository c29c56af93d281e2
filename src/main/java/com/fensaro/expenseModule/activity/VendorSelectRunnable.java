/*
 * Delayed step of a vendor pick: performClick on the vendor toggle button runs that button's click
 * handler.
 */
package com.fensaro.expenseModule.activity;

class VendorSelectRunnable implements Runnable {
    final DueVendorItemClickListener owner;

    VendorSelectRunnable(DueVendorItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapterBinder.activity.btnToggleInstituteVendor.performClick();
    }
}
