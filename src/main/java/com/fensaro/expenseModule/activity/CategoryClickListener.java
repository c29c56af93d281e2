/*
 * Handles a tap on a category row in AddExpenseVoucherActivity. It refills the activity's
 * subcategory, account and institute lists from the chosen category and refreshes their adapters.
 * It then pre-selects the first entry of these lists into labels and id fields. An empty voucherId
 * writes the new-voucher fields (categoryId, subCategoryId, instituteVendorId); otherwise it
 * writes the edit fields (categoryIdEdit, subCategoryIdEdit, accountIdEdit, instituteIdEdit).
 * Finally it posts ToggleCategoryRunnable to run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class CategoryClickListener implements View.OnClickListener {
    final CategoryBinder binder;
    /**
     * Row index into the activity's categoryList. The label text comes from item, but every id and
     * child list comes from categoryList at this index, so the two match only while categoryList
     * is the list the row was bound from.
     */
    final int position;
    final ExpenseCategoryListModel.CategoriesBean item;

    CategoryClickListener(CategoryBinder categoryBinder,
                                 ExpenseCategoryListModel.CategoriesBean bean,
                                 int i) {
        this.binder = categoryBinder;
        this.item = bean;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // An empty voucherId means a new voucher; the two branches differ only in writing
        // categoryId rather than categoryIdEdit.
        if (this.binder.activity.voucherId.isEmpty()) {
            this.binder.activity.txtSelectExpenseCategory.setText(this.item.getName());
            binder.activity.categoryId = binder.activity.categoryList.get(position).getId();
            // Each of the three lists is emptied and then filled only with the chosen category's
            // children, so nothing from an earlier pick survives.
            binder.activity.subCategoryList.clear();
            binder.activity.subCategoryList.addAll(binder.activity.categoryList.get(position).getSubcategory());
            binder.activity.subCategoryAdapter.notifyDataSetChanged();

            binder.activity.accountList.clear();
            binder.activity.accountList.addAll(binder.activity.categoryList.get(position).getAccounts());
            binder.activity.accountDetailsAdapter.notifyDataSetChanged();

            binder.activity.instituteList.clear();
            binder.activity.instituteList.addAll(binder.activity.categoryList.get(position).getInstitutes());
            binder.activity.instituteAdapter.notifyDataSetChanged();
        } else {
            this.binder.activity.txtSelectExpenseCategory.setText(this.item.getName());
            binder.activity.categoryIdEdit = binder.activity.categoryList.get(position).getId();
            binder.activity.subCategoryList.clear();
            binder.activity.subCategoryList.addAll(binder.activity.categoryList.get(position).getSubcategory());
            binder.activity.subCategoryAdapter.notifyDataSetChanged();

            binder.activity.accountList.clear();
            binder.activity.accountList.addAll(binder.activity.categoryList.get(position).getAccounts());
            binder.activity.accountDetailsAdapter.notifyDataSetChanged();

            binder.activity.instituteList.clear();
            binder.activity.instituteList.addAll(binder.activity.categoryList.get(position).getInstitutes());
            binder.activity.instituteAdapter.notifyDataSetChanged();
        }

        // An empty subcategory list shows N/A in both modes. Only the new-voucher branch below
        // also resets subCategoryId to "0"; subCategoryIdEdit keeps its earlier value.
        if (this.binder.activity.subCategoryList.size() == 0) {
            this.binder.activity.txtSelectExpenseSubCategory.setText("N/A");
        }

        if (this.binder.activity.voucherId.isEmpty()) {

            // Defaults to the first subcategory: for example, children [Fuel (id "7"), Tolls (id
            // "9")] put Fuel on the label and "7" in both the tag and subCategoryId.
            if (this.binder.activity.subCategoryList.size() > 0) {
                this.binder.activity.txtSelectExpenseSubCategory.setText(this.binder.activity.subCategoryList.get(0).getName());
                this.binder.activity.txtSelectExpenseSubCategory.setTag(this.binder.activity.subCategoryList.get(0).getId());
                this.binder.activity.subCategoryId = this.binder.activity.subCategoryList.get(0).getId();
            } else {
                this.binder.activity.txtSelectExpenseSubCategory.setText("N/A");
                this.binder.activity.subCategoryId = "0";
            }

            // In new-voucher mode the first account's id goes to instituteVendorId. With no
            // accounts, the label and instituteVendorId keep whatever they held before.
            if (this.binder.activity.accountList.size() > 0) {
                this.binder.activity.txtSelectAccountDetails.setText(this.binder.activity.accountList.get(0).getName());
                this.binder.activity.txtSelectAccountDetails.setTag(this.binder.activity.accountList.get(0).getId());
                this.binder.activity.instituteVendorId = this.binder.activity.accountList.get(0).getId();
            }

            Log.d("AddExpenseVoucherActivity", "onClick Getting CategoryId: " + this.binder.activity.categoryId);
        } else {

            if (this.binder.activity.subCategoryList.size() > 0) {
                this.binder.activity.txtSelectExpenseSubCategory.setText(this.binder.activity.subCategoryList.get(0).getName());
                this.binder.activity.txtSelectExpenseSubCategory.setTag(this.binder.activity.subCategoryList.get(0).getId());
                this.binder.activity.subCategoryIdEdit = this.binder.activity.subCategoryList.get(0).getId();
            }

            // In edit mode the first account's id goes to accountIdEdit instead, and again nothing
            // changes when the list is empty.
            if (this.binder.activity.accountList.size() > 0) {
                this.binder.activity.txtSelectAccountDetails.setText(this.binder.activity.accountList.get(0).getName());
                this.binder.activity.txtSelectAccountDetails.setTag(this.binder.activity.accountList.get(0).getId());
                this.binder.activity.accountIdEdit = this.binder.activity.accountList.get(0).getId();
            }

            Log.d("AddExpenseVoucherActivity", "onClick Getting CategoryId When Editable:" + this.binder.activity.categoryIdEdit);
            // Only edit mode pre-selects an institute, and its id passes through String.valueOf
            // before it is stored in instituteIdEdit. With no institutes, the label and id are
            // left as they were.
            if (this.binder.activity.instituteList.size() > 0) {
                this.binder.activity.txtSelectExpenseInstitute.setText(this.binder.activity.instituteList.get(0).getName());
                this.binder.activity.txtSelectExpenseInstitute.setTag(this.binder.activity.instituteList.get(0).getId());
                this.binder.activity.instituteIdEdit = String.valueOf(this.binder.activity.instituteList.get(0).getId());
            }
        }
        // Handler() binds to the looper of the clicking thread, so ToggleCategoryRunnable runs on
        // that thread at least 300 ms later, after this method has returned.
        new Handler().postDelayed(new ToggleCategoryRunnable(this), 300);

    }
}
