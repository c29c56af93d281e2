/*
 * Fills payment-mode rows for AddExpenseVoucherActivity through AccountListAdapter. The adapter
 * calls onItemAction for each row. The row's name view gets the mode's name and a
 * PaymentModeClickListener that holds the bean and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.AccountListAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class PaymentModeBinder implements
        AccountListAdapter.AccountItemListener<ExpenseInstituteCompanyDataModel.PaymentModeBean> {
    final AddExpenseVoucherActivity activity;

    PaymentModeBinder(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(AccountListAdapter.AccountViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder,
                             ExpenseInstituteCompanyDataModel.PaymentModeBean paymentMode,
                             int position) {
        holder.nameView.setText(paymentMode.getName());
        // The position must match paymentModeList, because the listener reads the id from that
        // list.
        holder.nameView.setOnClickListener(new PaymentModeClickListener(this, paymentMode, position));
    }
}
