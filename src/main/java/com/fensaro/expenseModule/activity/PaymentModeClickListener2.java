/*
 * Handles a payment-mode pick on the due-list screen. It shows the mode's name and stores the mode
 * id. It then shows or hides the cheque and account detail panels according to that id, and clicks
 * the payment-mode toggle after 300 ms through PaymentModeToggleRunnable2. Whether expenseId is
 * empty decides which pair of activity fields holds the choice.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class PaymentModeClickListener2 implements View.OnClickListener {
    final DueListPaymentModeBinder binder;
    final ExpenseInstituteCompanyDataModel.PaymentModeBean mode;
    final int position;

    PaymentModeClickListener2(DueListPaymentModeBinder binder, ExpenseInstituteCompanyDataModel.PaymentModeBean mode, int position) {
        this.binder = binder;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When expenseId is empty, the id goes to chequeFlag and pendingDueId. Otherwise it goes
        // to chequeFlagDue and paymentTypeId. The panel rules are the same in both branches.
        if (binder.activity.expenseId.isEmpty()) {
            binder.activity.paymentModeAdapter.notifyDataSetChanged();
            binder.activity.txtSelectPaymentMode.setText(mode.getName());
            binder.activity.chequeFlag = binder.activity.paymentModeList.get(position).getId();
            // For a mode id of 2, chequeFlag becomes 2, pendingDueId becomes "2", and both panels
            // are made visible.
            binder.activity.pendingDueId = String.valueOf(binder.activity.chequeFlag);
            // An id of 0 hides both panels and a positive id shows them. A negative id matches
            // neither test and leaves their visibility as it was.
            if (binder.activity.chequeFlag == 0) {
                binder.activity.llChequeDetails.setVisibility(View.GONE);
                binder.activity.llSelectAccountDetails.setVisibility(View.GONE);
            }

            if (binder.activity.chequeFlag > 0) {
                binder.activity.llChequeDetails.setVisibility(View.VISIBLE);
                binder.activity.llSelectAccountDetails.setVisibility(View.VISIBLE);
            }
        } else {
            binder.activity.paymentModeAdapter.notifyDataSetChanged();
            binder.activity.txtSelectPaymentMode.setText(mode.getName());
            binder.activity.chequeFlagDue = binder.activity.paymentModeList.get(position).getId();
            // Stores the same id in text form, so for id 0 paymentTypeId is "0" and both panels
            // are hidden.
            binder.activity.paymentTypeId = String.valueOf(binder.activity.chequeFlagDue);
            if (binder.activity.chequeFlagDue == 0) {
                binder.activity.llChequeDetails.setVisibility(View.GONE);
                binder.activity.llSelectAccountDetails.setVisibility(View.GONE);
            }

            if (binder.activity.chequeFlagDue > 0) {
                binder.activity.llChequeDetails.setVisibility(View.VISIBLE);
                binder.activity.llSelectAccountDetails.setVisibility(View.VISIBLE);
            }
        }
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new PaymentModeToggleRunnable2(this), 300L);
    }
}
