/*
 * When run, clicks btnToggleSubCategory on AddExpenseVoucherActivity, reached through the
 * SubCategoryClickListener that posted it, so that button's click handling runs.
 */
package com.fensaro.expenseModule.activity;

class SubCategoryToggleRunnable implements Runnable {
    final SubCategoryClickListener listener;

    SubCategoryToggleRunnable(SubCategoryClickListener subCategoryClickListener) {
        this.listener = subCategoryClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleSubCategory.performClick();
    }
}
