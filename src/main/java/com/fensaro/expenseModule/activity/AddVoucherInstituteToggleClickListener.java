/*
 * Forwards each click to toggleInstitute with the activity's btnToggleInstitute rather than the
 * clicked view, the same call AddVoucherInstituteToggleClickHandler makes.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

class AddVoucherInstituteToggleClickListener implements View.OnClickListener {
    final AddExpenseVoucherActivity activity;

    AddVoucherInstituteToggleClickListener(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleInstitute(activity.btnToggleInstitute);
    }
}
