/*
 * Handles a tap on an account row in the due-list account picker: it refreshes the account list,
 * shows the chosen name, records the account id on the activity, then posts
 * AccountDetailsToggleRunnable2 to click the account toggle after 300 ms.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class AccountClickListener implements View.OnClickListener {
    final DueListAccountBinder binder;
    final ExpenseCategoryListModel.CategoriesBean.AccountsBean account;
    final int position;

    AccountClickListener(DueListAccountBinder binder, ExpenseCategoryListModel.CategoriesBean.AccountsBean account, int position) {
        this.binder = binder;
        this.account = account;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        binder.activity.accountAdapter.notifyDataSetChanged();
        binder.activity.txtSelectAccountDetails.setText(account.getName());
        // The id comes from accountList at the bound position, not from the account field, so the
        // list must still match the order the rows were bound in.
        binder.activity.accountId = binder.activity.accountList.get(position).getId();
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new AccountDetailsToggleRunnable2(this), 300L);
    }
}
