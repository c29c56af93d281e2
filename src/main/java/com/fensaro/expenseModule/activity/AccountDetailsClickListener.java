/*
 * Handles a tap on one account row. It redraws the account list, shows the account's name and
 * stores its id in one of two activity fields, chosen by whether voucherId is empty. It then posts
 * AccountDetailsToggleRunnable, which clicks the account-details toggle button 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class AccountDetailsClickListener implements View.OnClickListener {
    final VoucherAccountBinder binder;
    final ExpenseCategoryListModel.CategoriesBean.AccountsBean accountName;
    final int position;

    AccountDetailsClickListener(VoucherAccountBinder binder,
                                ExpenseCategoryListModel.CategoriesBean.AccountsBean accountName, int position) {
        this.binder = binder;
        this.accountName = accountName;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // An empty voucherId writes instituteVendorId and any other value writes accountIdEdit, so
        // one tap changes only one of the two fields.
        if (binder.activity.voucherId.isEmpty()) {
            binder.activity.accountDetailsAdapter.notifyDataSetChanged();
            binder.activity.txtSelectAccountDetails.setText(accountName.getName());
            // The id is read from accountList at position, not from accountName, so position must
            // still index that list when the row is tapped.
            binder.activity.instituteVendorId = binder.activity.accountList.get(position).getId();
        } else {
            binder.activity.accountDetailsAdapter.notifyDataSetChanged();
            binder.activity.txtSelectAccountDetails.setText(accountName.getName());
            binder.activity.accountIdEdit = binder.activity.accountList.get(position).getId();
        }

        // The Handler is created on the thread running onClick, so the toggle click runs 300 ms
        // later on that same thread.
        new Handler().postDelayed(new AccountDetailsToggleRunnable(this), 300);
    }
}
