/*
 * Handles a tap on a payment-method filter row. It records the row index in paymentModeIndex
 * before redrawing the list, so any drawing that reads the index sees the new value. It then shows
 * the name and clicks the filter toggle 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class PaymentMethodFilterClickListener implements View.OnClickListener {
    final VoucherListPaymentModeBinder binder;
    final int position;
    final ExpenseInstituteCompanyDataModel.PaymentModeBean paymentMode;

    PaymentMethodFilterClickListener(VoucherListPaymentModeBinder binder, int position,
                                     ExpenseInstituteCompanyDataModel.PaymentModeBean paymentMode) {
        this.binder = binder;
        this.position = position;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onClick(View view) {
        binder.activity.paymentModeIndex = position;
        binder.activity.paymentMethodAdapter.notifyDataSetChanged();
        // Only the index and the label change. No id is stored.
        binder.activity.txtSelectFilterPaymentMethod.setText(paymentMode.getName());
        new Handler().postDelayed(new PaymentMethodFilterToggleRunnable(this), 300);
    }
}
