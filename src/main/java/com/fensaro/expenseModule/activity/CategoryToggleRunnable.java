package com.fensaro.expenseModule.activity;

/**
 * Holds a DueListCategoryClickListener and, when run, clicks that activity's btnToggleCategory.
 */
class CategoryToggleRunnable implements Runnable {
    final DueListCategoryClickListener listener;

    CategoryToggleRunnable(DueListCategoryClickListener dueListCategoryClickListener) {
        this.listener = dueListCategoryClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleCategory.performClick();
    }
}
