/*
 * Binds payment-mode rows for AccountListAdapter in the voucher list filter: each row shows the
 * mode's name, and its taps go to a PaymentMethodFilterClickListener built with this binder, the
 * position and the model.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.AccountListAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VoucherListPaymentModeBinder implements AccountListAdapter.AccountItemListener<ExpenseInstituteCompanyDataModel.PaymentModeBean> {
    final ExpenseVoucherListActivity activity;

    VoucherListPaymentModeBinder(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(AccountListAdapter.AccountViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder, ExpenseInstituteCompanyDataModel.PaymentModeBean model, int pos) {
        holder.nameView.setText(model.getName());
        // As with the filter binders above, the position comes before the model in this
        // constructor call, and a new listener is set on every bind.
        holder.nameView.setOnClickListener(new PaymentMethodFilterClickListener(this, pos, model));
    }
}
