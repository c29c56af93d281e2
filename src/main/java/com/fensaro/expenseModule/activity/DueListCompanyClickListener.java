/*
 * Handles a tap on a company row in AddExpenseVoucherFromDueListActivity. Both modes refresh the
 * company adapter, show the chosen name and read the company id from companyList at the row index.
 * They differ only in which id field is set and which category load is started. A
 * DueCompanyToggleRunnable is then posted to click btnToggleInstituteCompany 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueListCompanyClickListener implements View.OnClickListener {
    final DueListCompanyBinder owner;
    /**
     * Index into companyList. The label uses item, while the stored id comes from companyList at
     * this index.
     */
    final int position;
    final ExpenseInstituteCompanyDataModel.CompaniesBean item;

    DueListCompanyClickListener(DueListCompanyBinder dueListCompanyBinder, ExpenseInstituteCompanyDataModel.CompaniesBean bean, int position) {
        this.owner = dueListCompanyBinder;
        this.item = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An empty expenseId means a new entry: the id goes to selectedCompanyId and
        // fetchExpenseCategories runs. Otherwise the id goes to companyId and
        // fetchCategoriesForEdit(true) runs.
        if (this.owner.activity.expenseId.isEmpty()) {
            this.owner.activity.companyAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectInstituteCompany.setText(this.item.getName());
            this.owner.activity.selectedCompanyId = this.owner.activity.companyList.get(this.position).getId();
            this.owner.activity.fetchExpenseCategories();
            Log.d("AddExpenseVoucherFromDue", "onClick Getting Company Id: " + this.owner.activity.selectedCompanyId);
        } else {
            this.owner.activity.companyAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectInstituteCompany.setText(this.item.getName());
            this.owner.activity.companyId = this.owner.activity.companyList.get(this.position).getId();
            this.owner.activity.fetchCategoriesForEdit(true);
            Log.d("AddExpenseVoucherFromDue", "onClick Getting Company Id: " + this.owner.activity.companyId);
        }
        // Posted in both modes after the category load has been started, on the looper of the
        // clicking thread.
        new Handler().postDelayed(new DueCompanyToggleRunnable(this), 300);
    }
}
