/*
 * When run, clicks the sub-category toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class SubCategoryToggleRunnable2 implements Runnable {
    final SubCategoryClickListener2 listener;

    SubCategoryToggleRunnable2(SubCategoryClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleSubCategory.performClick();
    }
}
