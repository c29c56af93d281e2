/*
 * When run, clicks AddDueExpenseVoucherActivity's btnToggleInstituteCompany, reached through the
 * DueCompanyClickListener that posted it, so that button's own click handling runs.
 */
package com.fensaro.expenseModule.activity;

class CompanyToggleRunnable implements Runnable {
    final DueCompanyClickListener listener;

    CompanyToggleRunnable(DueCompanyClickListener dueCompanyClickListener) {
        this.listener = dueCompanyClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleInstituteCompany.performClick();
    }
}
