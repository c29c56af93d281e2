/*
 * Handles a tap on a payment-mode row. It redraws the list and shows the name. The mode's id is
 * stored as an int and as a String, in new-voucher or edit fields depending on voucherId. The id
 * then decides whether the cheque-details and account-details sections are shown. Last, the
 * payment-mode toggle is clicked 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class PaymentModeClickListener implements View.OnClickListener {
    final PaymentModeBinder binder;
    final ExpenseInstituteCompanyDataModel.PaymentModeBean paymentMode;
    final int position;

    PaymentModeClickListener(PaymentModeBinder binder,
                             ExpenseInstituteCompanyDataModel.PaymentModeBean paymentMode, int position) {
        this.binder = binder;
        this.paymentMode = paymentMode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An empty voucherId writes addDueCount and instituteVendorIdEdit. Otherwise
        // updateDueCount and paymentModeId are written.
        if (binder.activity.voucherId.isEmpty()) {
            binder.activity.paymentModeAdapter.notifyDataSetChanged();
            binder.activity.txtSelectPaymentMode.setText(paymentMode.getName());
            binder.activity.addDueCount = binder.activity.paymentModeList.get(position).getId();
            // The same id is kept as a String, for example 2 becomes "2".
            binder.activity.instituteVendorIdEdit = String.valueOf(binder.activity.addDueCount);

            // An id of 0 hides both sections and any positive id shows them. A negative id matches
            // neither check, so visibility stays as it was.
            if (binder.activity.addDueCount == 0) {
                binder.activity.llChequeDetails.setVisibility(View.GONE);
                binder.activity.llSelectAccountDetails.setVisibility(View.GONE);
            }

            if (binder.activity.addDueCount > 0) {
                binder.activity.llChequeDetails.setVisibility(View.VISIBLE);
                binder.activity.llSelectAccountDetails.setVisibility(View.VISIBLE);
            }
        } else {
            binder.activity.paymentModeAdapter.notifyDataSetChanged();
            binder.activity.txtSelectPaymentMode.setText(paymentMode.getName());
            binder.activity.updateDueCount = binder.activity.paymentModeList.get(position).getId();
            binder.activity.paymentModeId = String.valueOf(binder.activity.updateDueCount);

            if (binder.activity.updateDueCount == 0) {
                binder.activity.llChequeDetails.setVisibility(View.GONE);
                binder.activity.llSelectAccountDetails.setVisibility(View.GONE);
            }

            // The edit path applies the same rule: 0 hides the sections and, for example, 3 shows
            // them.
            if (binder.activity.updateDueCount > 0) {
                binder.activity.llChequeDetails.setVisibility(View.VISIBLE);
                binder.activity.llSelectAccountDetails.setVisibility(View.VISIBLE);
            }

        }
        // The toggle click runs after the visibility changes, 300 ms later.
        new Handler().postDelayed(new PaymentModeToggleRunnable(this), 300);
    }
}
