/*
 * Forwards every tap to the activity's toggleCollectionCenter with btnToggleCollectionCenter as
 * the argument, whichever view was actually clicked, since the clicked view is ignored.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class CollectionCenterClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueListActivity activity;

    CollectionCenterClickListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleCollectionCenter(this.activity.btnToggleCollectionCenter);
    }
}
