/*
 * Handles a tap on a category row in AddDueExpenseVoucherActivity. It refills the activity's
 * subcategory and institute lists from the chosen category and refreshes both adapters. It then
 * pre-selects the first subcategory and institute, using "0" and N/A when a list is empty. The
 * category, subcategory and institute ids are stored in subCategoryId, instituteId and vendorId
 * respectively. Finally a DueCategoryToggleRunnable is posted to run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class DueCategoryClickListener implements View.OnClickListener {
    final DueCategoryBinder owner;
    /**
     * Index into categoryList. The label uses item, while the id and the child lists are read from
     * categoryList at this index.
     */
    final int position;
    final ExpenseCategoryListModel.CategoriesBean item;

    DueCategoryClickListener(DueCategoryBinder dueCategoryBinder, ExpenseCategoryListModel.CategoriesBean bean, int position) {
        this.owner = dueCategoryBinder;
        this.item = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.txtSelectExpenseCategory.setText(this.item.getName());
        // The chosen category's own id is stored in subCategoryId, and the log line below reports
        // that field.
        this.owner.activity.subCategoryId = owner.activity.categoryList.get(position).getId();
        owner.activity.subCategoryList.clear();
        owner.activity.subCategoryList.addAll(owner.activity.categoryList.get(position).getSubcategory());
        owner.activity.subCategoryAdapter.notifyDataSetChanged();

        // A category with no institutes leaves this list empty, which sends the later branch to
        // its "0" and N/A case.
        owner.activity.instituteList.clear();
        owner.activity.instituteList.addAll(owner.activity.categoryList.get(position).getInstitutes());
        owner.activity.instituteAdapter.notifyDataSetChanged();

        // The first subcategory's id goes to instituteId, which the form sends as subcategory_id. With
        // no subcategories, instituteId becomes "0"
        // and the label shows "N/A".
        if (this.owner.activity.subCategoryList.size() > 0) {
            this.owner.activity.txtSelectExpenseSubCategory.setText(this.owner.activity.subCategoryList.get(0).getName());
            this.owner.activity.txtSelectExpenseSubCategory.setTag(this.owner.activity.subCategoryList.get(0).getId());
            this.owner.activity.instituteId = this.owner.activity.subCategoryList.get(0).getId();
        } else {
            this.owner.activity.txtSelectExpenseSubCategory.setText("N/A");
            this.owner.activity.instituteId = "0";
        }

        // The first institute's id goes to vendorId, which the form sends as institute_id. With no
        // institutes, vendorId becomes "0" and the label shows "N/A".
        if (this.owner.activity.instituteList.size() > 0) {
            this.owner.activity.txtSelectExpenseInstitute.setText(owner.activity.instituteList.get(0).getName());
            this.owner.activity.txtSelectExpenseInstitute.setTag(owner.activity.instituteList.get(0).getId());
            this.owner.activity.vendorId = String.valueOf(owner.activity.instituteList.get(0).getId());
        } else {
            this.owner.activity.txtSelectExpenseInstitute.setText("N/A");
            this.owner.activity.vendorId = "0";
        }

        Log.d("AddDueExpenseVoucherAct", "onClick Getting CategoryId: " + this.owner.activity.subCategoryId);
        // Posts DueCategoryToggleRunnable, which clicks btnToggleCategory on the clicking thread's
        // looper after at least 300 ms.
        new Handler().postDelayed(new DueCategoryToggleRunnable(this), 300L);
    }
}
