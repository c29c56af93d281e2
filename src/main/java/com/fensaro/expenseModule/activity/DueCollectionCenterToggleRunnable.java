/*
 * Posted by DueCollectionCenterClickListener; when it runs, it clicks the due-list activity's
 * collection-center toggle button, the same path as a user tap.
 */
package com.fensaro.expenseModule.activity;

class DueCollectionCenterToggleRunnable implements Runnable {
    final DueCollectionCenterClickListener parent;

    DueCollectionCenterToggleRunnable(DueCollectionCenterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnToggleCollectionCenter.performClick();
    }
}
