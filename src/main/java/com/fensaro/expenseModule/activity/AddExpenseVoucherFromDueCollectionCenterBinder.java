/*
 * Binds each collection center row of a BankAccountAdapter for
 * AddExpenseVoucherFromDueListActivity. The row's name view shows the center's name and gets a
 * click listener built from this binder, the row's data and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCollectionCenterModel;

class AddExpenseVoucherFromDueCollectionCenterBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCollectionCenterModel.DataBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    AddExpenseVoucherFromDueCollectionCenterBinder(AddExpenseVoucherFromDueListActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCollectionCenterModel.DataBean> bankAccountViewHolder, ExpenseCollectionCenterModel.DataBean dataBean, int i) {
        bankAccountViewHolder.nameView.setText(dataBean.getName());
        // A new listener is attached on every bind, so a reused view holder reacts with its
        // current row's data and position.
        bankAccountViewHolder.nameView.setOnClickListener(new DueCollectionCenterClickListener(this, dataBean, i));
    }
}
