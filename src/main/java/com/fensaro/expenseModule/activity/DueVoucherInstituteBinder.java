/*
 * Binds institute rows for BankAccountAdapter on the add-due-voucher screen: it sets the row text
 * to the institute name and attaches an InstituteClickListener2 holding this binder, the model and
 * the bound position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueVoucherInstituteBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> {
    final AddDueExpenseVoucherActivity activity;

    DueVoucherInstituteBinder(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean model, int pos) {
        holder.nameView.setText(model.getName());
        // A new listener is set on every bind, so a recycled view takes the position of its
        // current row and not the one it showed before.
        holder.nameView.setOnClickListener(new InstituteClickListener2(this, model, pos));
    }
}
