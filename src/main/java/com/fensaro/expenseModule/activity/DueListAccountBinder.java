/*
 * Binds account rows for BankAccountAdapter on the due-list screen: for each row the adapter
 * passes in, it shows the account name and attaches an AccountClickListener that holds this
 * binder, the model and the position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueListAccountBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.AccountsBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListAccountBinder(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean> holder, ExpenseCategoryListModel.CategoriesBean.AccountsBean model, int pos) {
        holder.nameView.setText(model.getName());
        // The position is captured here and used later to look up accountList, so after any change
        // to that list the adapter must be notified so that rows are bound again.
        holder.nameView.setOnClickListener(new AccountClickListener(this, model, pos));
    }
}
