/*
 * Forwards clicks from a ButterKnife binding to the fragment's onViewClicked, inheriting the
 * debouncing that drops a click arriving right after one was just handled.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final ExpenseVoucherSearchListFragment_ViewBinding binding;
    final ExpenseVoucherSearchListFragment fragment;

    ViewClickListener(ExpenseVoucherSearchListFragment_ViewBinding binding, ExpenseVoucherSearchListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
