/*
 * Applies a company filter tap. It records the row index, redraws the company list, shows the name
 * and sets categoryFilter to the company's id. It then reloads categories and clicks the company
 * toggle 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class CompanyFilterClickListener implements View.OnClickListener {
    final CompanyBinder binder;
    final int position;
    final ExpenseInstituteCompanyDataModel.CompaniesBean company;

    CompanyFilterClickListener(CompanyBinder binder, int position,
                               ExpenseInstituteCompanyDataModel.CompaniesBean company) {
        this.binder = binder;
        this.position = position;
        this.company = company;
    }

    @Override
    public void onClick(View view) {
        // companyIndex is set before the redraw on the next line, so any row drawing that reads it
        // sees the new value.
        binder.activity.companyIndex = position;
        binder.activity.companyAdapter.notifyDataSetChanged();
        binder.activity.txtSelectFilterCompany.setText(company.getName());
        // The id comes from companies at position rather than from the captured bean.
        // categoryFilter is set before loadCategories runs, so the reload sees this company.
        binder.activity.categoryFilter = binder.activity.companies.get(position).getId();
        binder.activity.loadCategories();
        new Handler().postDelayed(new CompanyFilterToggleRunnable(this), 300);
    }
}
