/*
 * Handles a tap on a collection-center row on the add-voucher screen: it refreshes the center
 * list, shows the chosen name, stores the center's id as text on the activity, then posts
 * CollectionCenterToggleRunnable to click the center toggle after 300 ms.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCollectionCenterModel;

class CollectionCenterClickListener2 implements View.OnClickListener {
    final CollectionCenterBinder binder;
    final ExpenseCollectionCenterModel.DataBean center;
    final int position;

    CollectionCenterClickListener2(CollectionCenterBinder binder, ExpenseCollectionCenterModel.DataBean center, int position) {
        this.binder = binder;
        this.center = center;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The voucherId check only decides which field gets the id: when voucherId is empty the id
        // goes to accountId, otherwise to centerId. With an empty collectionCenterList no id
        // changes and the label reads N/A.
        if (binder.activity.voucherId.isEmpty()) {
            if (binder.activity.collectionCenterList.size() > 0) {
                binder.activity.collectionCenterAdapter.notifyDataSetChanged();
                binder.activity.txtSelectCollectionCenter.setText(center.getName());
                // String.valueOf stores the id as text, so an id of 7 is kept as "7".
                binder.activity.accountId = String.valueOf(binder.activity.collectionCenterList.get(position).getId());
            } else {
                binder.activity.txtSelectCollectionCenter.setText("N/A");
            }
        } else if (binder.activity.collectionCenterList.size() > 0) {
            binder.activity.collectionCenterAdapter.notifyDataSetChanged();
            binder.activity.txtSelectCollectionCenter.setText(center.getName());
            binder.activity.centerId = String.valueOf(binder.activity.collectionCenterList.get(position).getId());
        } else {
            binder.activity.txtSelectCollectionCenter.setText("N/A");
        }
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new CollectionCenterToggleRunnable(this), 300L);
    }
}
