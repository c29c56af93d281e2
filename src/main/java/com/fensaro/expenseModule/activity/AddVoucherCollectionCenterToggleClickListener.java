/*
 * Forwards each click to toggleCollectionCenter with the activity's btnToggleCollectionCenter; the
 * clicked view is ignored, so the call is the same whichever view fired.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherCollectionCenterToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherCollectionCenterToggleClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleCollectionCenter(activity.btnToggleCollectionCenter);
    }
}
