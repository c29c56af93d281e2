/*
 * Binds each collection-center row for BankAccountAdapter on the add-voucher screen: it shows the
 * center's name and gives the name view a CollectionCenterClickListener2 holding that row's model
 * and position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCollectionCenterModel;

class CollectionCenterBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCollectionCenterModel.DataBean> {
    final AddExpenseVoucherActivity activity;

    CollectionCenterBinder(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCollectionCenterModel.DataBean> holder, ExpenseCollectionCenterModel.DataBean model, int pos) {
        holder.nameView.setText(model.getName());
        // A new listener is set on every bind and replaces the old one, so a recycled view never
        // keeps a previous row's position.
        holder.nameView.setOnClickListener(new CollectionCenterClickListener2(this, model, pos));
    }
}
