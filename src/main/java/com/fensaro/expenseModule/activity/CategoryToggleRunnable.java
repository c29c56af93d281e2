package com.fensaro.expenseModule.activity;

/**
 * Holds a DueCategoryClickListener2 and, when run, clicks that activity's btnToggleCategory.
 */
class CategoryToggleRunnable implements Runnable {
    final DueCategoryClickListener2 listener;

    CategoryToggleRunnable(DueCategoryClickListener2 dueListCategoryClickListener) {
        this.listener = dueListCategoryClickListener;
    }

    @Override
    public void run() {
        this.listener.binder.activity.btnToggleCategory.performClick();
    }
}
