/*
 * Forwards each click to toggleInstitute with the activity's btnToggleInstitute, ignoring the
 * clicked view; its behaviour matches AddVoucherInstituteToggleClickListener exactly.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherInstituteToggleClickHandler implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherInstituteToggleClickHandler(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleInstitute(activity.btnToggleInstitute);
    }
}
