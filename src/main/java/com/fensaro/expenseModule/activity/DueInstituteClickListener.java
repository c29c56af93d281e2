/*
 * Handles a tap on an institute row reached through DueListInstituteBinder. It redraws the
 * institute list, shows the institute's name and stores its id as a String. It then clicks the
 * institute toggle 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class DueInstituteClickListener implements View.OnClickListener {
    final DueListInstituteBinder binder;
    final ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute;
    final int position;

    DueInstituteClickListener(DueListInstituteBinder binder,
                              ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute, int position) {
        this.binder = binder;
        this.institute = institute;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An empty expenseId writes selectedInstituteName; otherwise instituteId is written. Both
        // get the same value.
        if (binder.activity.expenseId.isEmpty()) {
            binder.activity.instituteAdapter.notifyDataSetChanged();
            binder.activity.txtSelectExpenseInstitute.setText(institute.getName());
            // The id is read from instituteList at position, so position must still index that
            // list. An id of 7 is stored as "7".
            binder.activity.selectedInstituteName = String.valueOf(binder.activity.instituteList
                    .get(position).getId());
        } else {
            binder.activity.instituteAdapter.notifyDataSetChanged();
            binder.activity.txtSelectExpenseInstitute.setText(institute.getName());
            binder.activity.instituteId = String.valueOf(binder.activity.instituteList.
                    get(position).getId());
        }
        new Handler().postDelayed(new DueInstituteToggleRunnable(this), 300);
    }
}
