/*
 * When run, clicks the company filter toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class CompanyFilterToggleRunnable implements Runnable {
    final CompanyFilterClickListener listener;

    CompanyFilterToggleRunnable(CompanyFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleFilterCompany.performClick();
    }
}
