/*
 * Behaves like ExpenseVoucherInstituteClickListener: every click calls toggleInstituteList with
 * the activity's btnToggleInstitute, whichever view was clicked.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class ExpenseVoucherInstituteToggleClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherInstituteToggleClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleInstituteList(activity.btnToggleInstitute);
    }
}
