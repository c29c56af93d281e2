/*
 * Binds payment-mode rows for AccountListAdapter on the due-list screen: each row shows the mode's
 * name, and a tap goes to PaymentModeClickListener2, which gets this binder, the model and the row
 * position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.AccountListAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueListPaymentModeBinder implements AccountListAdapter.AccountItemListener<ExpenseInstituteCompanyDataModel.PaymentModeBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListPaymentModeBinder(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(AccountListAdapter.AccountViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder, ExpenseInstituteCompanyDataModel.PaymentModeBean model, int pos) {
        holder.nameView.setText(model.getName());
        // The bound position is later used to read paymentModeList, so a rebind must follow any
        // change to that list.
        holder.nameView.setOnClickListener(new PaymentModeClickListener2(this, model, pos));
    }
}
