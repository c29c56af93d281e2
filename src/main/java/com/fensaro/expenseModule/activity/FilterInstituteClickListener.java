/*
 * Handles an institute pick in the voucher list filter: it saves the row position as
 * instituteIndex, refreshes the institute list, shows the name, then clicks the institute toggle
 * after 300 ms through InstituteToggleRunnable3.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class FilterInstituteClickListener implements View.OnClickListener {
    final FilterInstituteBinder binder;
    final int position;
    final ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute;

    FilterInstituteClickListener(FilterInstituteBinder binder, int position, ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute) {
        this.binder = binder;
        this.position = position;
        this.institute = institute;
    }

    @Override
    public void onClick(View v) {
        // The index is stored before notifyDataSetChanged, so rows bound again on this refresh
        // read the new value.
        binder.activity.instituteIndex = position;
        binder.activity.instituteAdapter.notifyDataSetChanged();
        binder.activity.txtSelectFilterInstitute.setText(institute.getName());
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new InstituteToggleRunnable3(this), 300L);
    }
}
