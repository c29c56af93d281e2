/*
 * Handles a tap on a collection-center row on the due-list screen: it refreshes the list, shows
 * the center's name, saves its id as text in collectionCenterId, then clicks the center toggle 300
 * ms later through DueCollectionCenterToggleRunnable.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCollectionCenterModel;

class DueCollectionCenterClickListener implements View.OnClickListener {
    final AddExpenseVoucherFromDueCollectionCenterBinder binder;
    final ExpenseCollectionCenterModel.DataBean center;
    final int position;

    DueCollectionCenterClickListener(AddExpenseVoucherFromDueCollectionCenterBinder binder, ExpenseCollectionCenterModel.DataBean center, int position) {
        this.binder = binder;
        this.center = center;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        binder.activity.collectionCenterAdapter.notifyDataSetChanged();
        binder.activity.txtSelectCollectionCenter.setText(center.getName());
        // The id is read from collectionCenterList at the position captured at bind time, so that
        // list must not be reordered unless the rows are bound again.
        binder.activity.collectionCenterId = String.valueOf(binder.activity.collectionCenterList.get(position).getId());
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new DueCollectionCenterToggleRunnable(this), 300L);
    }
}
