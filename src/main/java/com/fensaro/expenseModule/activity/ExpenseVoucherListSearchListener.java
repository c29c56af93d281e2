/*
 * Forwards search text from ExpenseVoucherListActivity to the page currently shown in its view
 * pager. Typing and submitting follow the same path. The pager adapter's instantiateItem is asked
 * for the Fragment at the current item index. If that fragment implements SearchListener, it gets
 * the text through onSearchTextChanged; otherwise nothing is forwarded.
 */
package com.fensaro.expenseModule.activity;

import androidx.appcompat.widget.SearchView;

import app.ui.search.listener.SearchListener;
import androidx.fragment.app.Fragment;

class ExpenseVoucherListSearchListener implements SearchView.OnQueryTextListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListSearchListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The current item index of the pager decides which page receives the text, so switching
        // pages changes the recipient.
        Fragment currentPage = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewPagerExpenseList, this.activity.viewPagerExpenseList.getCurrentItem());
        if (!(currentPage instanceof SearchListener)) {
            return false;
        }
        ((SearchListener) currentPage).onSearchTextChanged(newText);
        // Returning false lets the SearchView carry out its default handling after the page has
        // been given the text.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Fragment currentPage = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewPagerExpenseList, this.activity.viewPagerExpenseList.getCurrentItem());
        if (!(currentPage instanceof SearchListener)) {
            return false;
        }
        ((SearchListener) currentPage).onSearchTextChanged(query);
        // A submitted query reaches the page through the same onSearchTextChanged call as typed
        // text, so pages do not need to handle it separately.
        return false;
    }
}
