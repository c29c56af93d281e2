/*
 * Focus handler for the due-voucher expense date field: any focus change hides the keyboard, and
 * gaining focus also clears the field and opens the date picker.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class DueVoucherDateFocusListener implements View.OnFocusChangeListener {
    final AddDueExpenseVoucherActivity activity;

    DueVoucherDateFocusListener(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This call runs on both gaining and losing focus, so the keyboard is hidden when the user
        // leaves the field too.
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.edtExpenseDate.setText("");
            activity.showDatePicker();
        }
    }
}
