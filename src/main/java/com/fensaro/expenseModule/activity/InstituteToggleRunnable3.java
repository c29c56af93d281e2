/*
 * Posted by FilterInstituteClickListener; when it runs, it clicks the voucher list activity's
 * institute toggle button, the same path as a user tap.
 */
package com.fensaro.expenseModule.activity;

class InstituteToggleRunnable3 implements Runnable {
    final FilterInstituteClickListener parent;

    InstituteToggleRunnable3(FilterInstituteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnToggleInstitute.performClick();
    }
}
