/*
 * Posted by CollectionCenterClickListener2; when it runs, it clicks the add-voucher activity's
 * collection-center toggle button, as a user tap would.
 */
package com.fensaro.expenseModule.activity;

class CollectionCenterToggleRunnable implements Runnable {
    final CollectionCenterClickListener2 parent;

    CollectionCenterToggleRunnable(CollectionCenterClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnToggleCollectionCenter.performClick();
    }
}
