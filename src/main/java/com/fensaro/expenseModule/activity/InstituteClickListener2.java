/*
 * Handles a tap on an institute row reached through DueVoucherInstituteBinder. It redraws the
 * institute list, shows the name and stores the institute's id as a String in vendorId. It then
 * clicks the institute toggle 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class InstituteClickListener2 implements View.OnClickListener {
    final DueVoucherInstituteBinder binder;
    final ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute;
    final int position;

    InstituteClickListener2(DueVoucherInstituteBinder binder,
                            ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute, int position) {
        this.binder = binder;
        this.institute = institute;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        binder.activity.instituteAdapter.notifyDataSetChanged();
        binder.activity.txtSelectExpenseInstitute.setText(institute.getName());
        // The id is read from instituteList at position rather than from the captured bean. An id
        // of 4 becomes "4".
        binder.activity.vendorId = String.valueOf(binder.activity.instituteList.get(position)
                .getId());
        new Handler().postDelayed(new InstituteToggleRunnable2(this), 300);
    }
}
