package com.fensaro.expenseModule.activity;

import android.view.View;

/**
 * Method Description:
 * Toggle click listener for Due Voucher institute expand
 */
class AddDueVoucherInstituteToggleAltClickListener implements View.OnClickListener {
    final AddDueExpenseVoucherActivity activity;

    AddDueVoucherInstituteToggleAltClickListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Always acts on btnToggleInstitute, whichever view received the click.
        activity.toggleInstituteExpand(activity.btnToggleInstitute);
    }
}
