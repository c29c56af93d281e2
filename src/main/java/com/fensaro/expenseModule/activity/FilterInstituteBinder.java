/*
 * Binds institute rows for BankAccountAdapter in the voucher list filter: each row shows the
 * institute name and gets a FilterInstituteClickListener that holds this binder, the row position
 * and the model.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class FilterInstituteBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> {
    final ExpenseVoucherListActivity activity;

    FilterInstituteBinder(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean model, int pos) {
        holder.nameView.setText(model.getName());
        // The position captured here becomes instituteIndex on a tap, so it must match where the
        // institute sits in the list the adapter shows.
        holder.nameView.setOnClickListener(new FilterInstituteClickListener(this, pos, model));
    }
}
