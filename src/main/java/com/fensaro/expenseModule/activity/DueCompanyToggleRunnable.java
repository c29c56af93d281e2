/*
 * When run, clicks btnToggleInstituteCompany on AddExpenseVoucherFromDueListActivity, reached
 * through the DueListCompanyClickListener that posted it.
 */
package com.fensaro.expenseModule.activity;

class DueCompanyToggleRunnable implements Runnable {
    final DueListCompanyClickListener listener;

    DueCompanyToggleRunnable(DueListCompanyClickListener dueListCompanyClickListener) {
        this.listener = dueListCompanyClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleInstituteCompany.performClick();
    }
}
