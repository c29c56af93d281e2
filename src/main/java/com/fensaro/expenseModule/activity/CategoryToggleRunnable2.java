/*
 * Posted by FilterCategoryClickListener; when it runs, it clicks the voucher list activity's
 * category toggle button, just as a user tap would.
 */
package com.fensaro.expenseModule.activity;

class CategoryToggleRunnable2 implements Runnable {
    final FilterCategoryClickListener parent;

    CategoryToggleRunnable2(FilterCategoryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnToggleCategory.performClick();
    }
}
