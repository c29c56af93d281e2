/*
 * Handles a tap on a category row. It shows the name, stores the category id and refills the
 * sub-category, account and institute lists from that category, redrawing each adapter. It then
 * preselects the first sub-category and the first account; only on the edit path does it also
 * preselect the first institute. Ids go into new-voucher fields or edit fields depending on
 * expenseId. Last, it posts CategoryToggleRunnable to run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class DueCategoryClickListener2 implements View.OnClickListener {
    final DueCategoryBinder2 binder;
    final ExpenseCategoryListModel.CategoriesBean category;
    /**
     * Index into the activity's categoryList. The captured bean is used only for the shown name.
     */
    final int position;

    DueCategoryClickListener2(DueCategoryBinder2 binder,
                              ExpenseCategoryListModel.CategoriesBean category, int position) {
        this.binder = binder;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An empty expense id means a new voucher; otherwise the edit fields are filled
        if (binder.activity.expenseId.isEmpty()) {
            binder.activity.txtSelectExpenseCategory.setText(category.getName());

            // A new voucher stores the category id in selectedCategoryId. The edit branch below
            // writes categoryId instead. position must still index categoryList when the row is
            // clicked.
            binder.activity.selectedCategoryId = binder.activity.categoryList
                    .get(position).getId();

            // Clearing and then refilling in place replaces entries rather than appending to them.
            // For example, a category with 2 sub-categories picked after one with 5 leaves exactly
            // 2.
            binder.activity.subCategoryList.clear();
            binder.activity.subCategoryList.addAll(binder.activity.categoryList
                    .get(position).getSubcategory());
            binder.activity.subCategoryAdapter.notifyDataSetChanged();

            // Accounts and institutes follow the same clear, refill and redraw order as
            // sub-categories.
            binder.activity.accountList.clear();
            binder.activity.accountList.addAll(binder.activity.categoryList
                    .get(position).getAccounts());
            binder.activity.accountAdapter.notifyDataSetChanged();

            binder.activity.instituteList.clear();
            binder.activity.instituteList.addAll(binder.activity.categoryList
                    .get(position).getInstitutes());
            binder.activity.instituteAdapter.notifyDataSetChanged();

        } else {
            binder.activity.txtSelectExpenseCategory.setText(category.getName());

            // The edit path reads the same categoryList entry but writes categoryId, leaving
            // selectedCategoryId untouched.
            binder.activity.categoryId = binder.activity.categoryList.get(position).getId();

            binder.activity.subCategoryList.clear();
            binder.activity.subCategoryList.addAll(binder.activity.categoryList
                    .get(position).getSubcategory());
            binder.activity.subCategoryAdapter.notifyDataSetChanged();

            binder.activity.accountList.clear();
            binder.activity.accountList.addAll(binder.activity.categoryList
                    .get(position).getAccounts());
            binder.activity.accountAdapter.notifyDataSetChanged();

            binder.activity.instituteList.clear();
            binder.activity.instituteList.addAll(binder.activity.categoryList
                    .get(position).getInstitutes());
            binder.activity.instituteAdapter.notifyDataSetChanged();

        }

        // This check runs on both paths, so an empty sub-category list always shows N/A.
        if (binder.activity.subCategoryList.size() == 0) {
            binder.activity.txtSelectExpenseSubCategory.setText("N/A");
        }
        // The new-voucher path preselects the first sub-category and the first account, and tags
        // each label with its id.
        if (binder.activity.expenseId.isEmpty()) {
            if (binder.activity.subCategoryList.size() > 0) {
                binder.activity.txtSelectExpenseSubCategory
                        .setText(binder.activity.subCategoryList.get(0).getName());
                binder.activity.txtSelectExpenseSubCategory
                        .setTag(binder.activity.subCategoryList.get(0).getId());
                // selectedSubCategoryName receives the sub-category's id, not its name.
                binder.activity.selectedSubCategoryName = binder.activity.subCategoryList
                        .get(0).getId();
            } else {
                binder.activity.txtSelectExpenseSubCategory.setText("N/A");
                // With no sub-categories, "0" is stored in place of an id.
                binder.activity.selectedSubCategoryName = "0";
            }
            if (binder.activity.accountList.size() > 0) {
                binder.activity.txtSelectAccountDetails
                        .setText(binder.activity.accountList
                                .get(0).getName());
                binder.activity.txtSelectAccountDetails.setTag(binder.activity.accountList
                        .get(0).getId());

                binder.activity.selectedAccountName = binder.activity.accountList
                        .get(0).getId();
            } else {
                // With no accounts, only the label resets, and selectedAccountName keeps whatever
                // value it held before.
                binder.activity.txtSelectAccountDetails.setText("Select Account");
            }
            Log.d("AddExpenseVoucherFromDue", "onClick Getting CategoryId: " + binder.activity.selectedCategoryId);
        } else {
            // On the edit path, an empty list leaves its id field and label as they were, apart
            // from the N/A set above.
            if (binder.activity.subCategoryList.size() > 0) {
                binder.activity.txtSelectExpenseSubCategory
                        .setText(binder.activity.subCategoryList.get(0)
                                .getName());
                binder.activity.txtSelectExpenseSubCategory
                        .setTag(binder.activity.subCategoryList.get(0)
                                .getId());
                binder.activity.subCategoryId = binder.activity.subCategoryList
                        .get(0).getId();
            }

            if (binder.activity.accountList.size() > 0) {
                binder.activity.txtSelectAccountDetails
                        .setText(binder.activity.accountList.get(0)
                                .getName());
                binder.activity.txtSelectAccountDetails.setTag(binder.activity.accountList
                        .get(0).getId());

                binder.activity.accountId = binder.activity.accountList
                        .get(0).getId();
            }
            Log.d("AddExpenseVoucherFromDue", "onClick Getting CategoryId When Editable:" + binder.activity.categoryId);
            // Only the edit path preselects an institute. A new voucher keeps its earlier
            // institute label and selectedInstituteName.
            if (binder.activity.instituteList.size() > 0) {
                binder.activity.txtSelectExpenseInstitute
                        .setText(binder.activity.instituteList.get(0)
                                .getName());
                binder.activity.txtSelectExpenseInstitute.setTag(binder.activity.instituteList
                        .get(0).getId());

                // The institute id is stored as a String, for example 12 becomes "12".
                binder.activity.instituteId = String.valueOf(binder.activity.instituteList
                        .get(0).getId());
            }
        }
        // The picker toggle is clicked 300 ms later, after the lists above have been refilled.
        new Handler().postDelayed(new CategoryToggleRunnable(this), 300);
    }
}
