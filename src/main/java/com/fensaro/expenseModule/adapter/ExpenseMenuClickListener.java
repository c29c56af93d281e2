/*
 * Handles a tap on an expense row's extra-menu icon by asking the adapter to show the popup menu
 * for that row.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

class ExpenseMenuClickListener implements View.OnClickListener {

    final CustomExpenseVoucherListAdapter adapter;
    final int position;
    final CustomExpenseVoucherListAdapter.ViewHolder viewHolder;

    ExpenseMenuClickListener(CustomExpenseVoucherListAdapter adapter, int position, CustomExpenseVoucherListAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The item is read from adapter.items at click time using the stored position, and the
        // popup is anchored to the holder's imgExtraMenu view.
        adapter.showExtraMenu(adapter.items.get(position), viewHolder.imgExtraMenu, position);
    }
}
