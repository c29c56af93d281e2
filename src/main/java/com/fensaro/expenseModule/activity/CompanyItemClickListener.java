/*
 * Handles a tap on a company row bound by CompanyAdapterBinder. It refreshes
 * instituteCompanyAdapter, shows the chosen name, stores the company's id and reloads categories,
 * then posts InstituteToggleClickTask to run 300 ms later on this thread's Handler. Which field
 * gets the id rests on voucherId: when it is empty, the id goes to instituteId and
 * loadCategoryList runs; otherwise it goes to companyId and reloadCategoryList(true) runs.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class CompanyItemClickListener implements View.OnClickListener {
    final com.fensaro.expenseModule.activity.CompanyAdapterBinder binder;
    final int position;
    final ExpenseInstituteCompanyDataModel.CompaniesBean company;

    CompanyItemClickListener(com.fensaro.expenseModule.activity.CompanyAdapterBinder binder, ExpenseInstituteCompanyDataModel.CompaniesBean companiesBean, int position) {
        this.binder = binder;
        this.company = companiesBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // voucherId must be non-null here, since isEmpty on null throws.
        if (this.binder.activity.voucherId.isEmpty()) {
            this.binder.activity.instituteCompanyAdapter.notifyDataSetChanged();
            this.binder.activity.txtSelectInstituteCompany.setText(this.company.getName());
            // The id is read from companyList at the saved position, not from the bound company,
            // so that list must still be in the adapter's order when the tap arrives.
            this.binder.activity.instituteId = this.binder.activity.companyList.get(this.position).getId();
            this.binder.activity.loadCategoryList();
            Log.d("AddExpenseVoucherActivity", "onClick Getting Company Id: " + this.binder.activity.instituteId);
        } else {
            this.binder.activity.instituteCompanyAdapter.notifyDataSetChanged();
            this.binder.activity.txtSelectInstituteCompany.setText(this.company.getName());
            this.binder.activity.companyId = this.binder.activity.companyList.get(this.position).getId();
            this.binder.activity.reloadCategoryList(true);
            Log.d("AddExpenseVoucherActivity", "onClick Getting Company Id: " + this.binder.activity.companyId);
        }
        new Handler().postDelayed(new InstituteToggleClickTask(this), 300);
    }
}
