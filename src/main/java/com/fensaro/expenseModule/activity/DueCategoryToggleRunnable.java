/*
 * When run, clicks AddDueExpenseVoucherActivity's btnToggleCategory through the
 * DueCategoryClickListener that posted it, so that button's click handling runs.
 */
package com.fensaro.expenseModule.activity;

class DueCategoryToggleRunnable implements Runnable {
    final DueCategoryClickListener listener;

    DueCategoryToggleRunnable(DueCategoryClickListener dueCategoryClickListener) {
        this.listener = dueCategoryClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleCategory.performClick();
    }
}
