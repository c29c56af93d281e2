package com.fensaro.expenseModule.activity;

import android.view.View;

/**
 * Method Description:
 * Toggle click listener for Due Voucher institute expand
 */
class AddDueVoucherInstituteToggleClickListener implements View.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueVoucherInstituteToggleClickListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Always passes btnToggleInstitute, whichever view was actually clicked.
        activity.toggleInstituteExpand(activity.btnToggleInstitute);
    }
}
