/*
 * When run, clicks the sub-category toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class DueSubCategoryToggleRunnable implements Runnable {
    final DueSubCategoryClickListener listener;

    DueSubCategoryToggleRunnable(DueSubCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleSubCategory.performClick();
    }
}
