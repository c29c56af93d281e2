/*
 * Debounced click handler that passes the clicked view to the due-voucher fragment's
 * onViewClicked. It holds the fragment and its binding for as long as the listener exists.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DueVoucherClickListener extends DebouncingOnClickListener
{
    final DueVoucherSearchListFragment_ViewBinding binding;
    final DueVoucherSearchListFragment fragment;

    DueVoucherClickListener(DueVoucherSearchListFragment_ViewBinding binding, DueVoucherSearchListFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View clickedView)
    {
        fragment.onViewClicked(clickedView);
    }
}
