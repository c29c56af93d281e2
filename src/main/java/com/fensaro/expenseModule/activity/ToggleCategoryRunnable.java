/*
 * Calls performClick on the activity's btnToggleCategory, reached through the
 * CategoryClickListener's binder, so that button's click listener runs as it would after a real
 * tap.
 */
package com.fensaro.expenseModule.activity;

class ToggleCategoryRunnable implements Runnable {
    final com.fensaro.expenseModule.activity.CategoryClickListener wrapper;

    ToggleCategoryRunnable(com.fensaro.expenseModule.activity.CategoryClickListener categoryClickListener) {
        this.wrapper = categoryClickListener;
    }

    @Override
    public void run() {
        this.wrapper.binder.activity.btnToggleCategory.performClick();
    }
}
