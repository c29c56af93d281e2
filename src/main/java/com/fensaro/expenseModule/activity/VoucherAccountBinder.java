/*
 * Binds account rows for BankAccountAdapter on the add-voucher screen: each row shows the account
 * name, and a tap is handled by an AccountDetailsClickListener given this binder, the model and
 * the bound position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class VoucherAccountBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.AccountsBean> {
    final AddExpenseVoucherActivity activity;

    VoucherAccountBinder(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean> holder, ExpenseCategoryListModel.CategoriesBean.AccountsBean model, int pos) {
        holder.nameView.setText(model.getName());
        // A new listener is set on every bind, so a recycled view takes its current row's model
        // and position and not those of the row it showed before.
        holder.nameView.setOnClickListener(new AccountDetailsClickListener(this, model, pos));
    }
}
