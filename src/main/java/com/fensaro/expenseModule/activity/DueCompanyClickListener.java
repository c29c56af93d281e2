/*
 * Handles a tap on a company row in AddDueExpenseVoucherActivity. It shows the company name,
 * stores the company's id from companyList in the activity's categoryId field and asks the
 * activity to fetch expense categories. It then posts CompanyToggleRunnable to run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueCompanyClickListener implements View.OnClickListener {
    final DueCompanyBinder owner;
    final int position;
    final ExpenseInstituteCompanyDataModel.CompaniesBean item;

    DueCompanyClickListener(DueCompanyBinder dueCompanyBinder, ExpenseInstituteCompanyDataModel.CompaniesBean bean, int position) {
        this.owner = dueCompanyBinder;
        this.item = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.instituteCompanyAdapter.notifyDataSetChanged();
        this.owner.activity.txtSelectInstituteCompany.setText(this.item.getName());
        // categoryId already holds this company's id when fetchExpenseCategories runs. The id
        // comes from companyList at position, not from item.
        this.owner.activity.categoryId = this.owner.activity.companyList.get(this.position).getId();
        this.owner.activity.fetchExpenseCategories();
        Log.d("AddDueExpenseVoucherAct", "onClick Getting Company Id: " + this.owner.activity.categoryId);
        new Handler().postDelayed(new CompanyToggleRunnable(this), 300);
    }
}
