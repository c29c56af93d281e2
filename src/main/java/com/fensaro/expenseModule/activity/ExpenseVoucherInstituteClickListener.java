/*
 * On any click, calls ExpenseVoucherListActivity.toggleInstituteList with btnToggleInstitute
 * rather than the clicked view, so the same button is passed whichever view carries this listener.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class ExpenseVoucherInstituteClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherInstituteClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleInstituteList(activity.btnToggleInstitute);
    }
}
