/*
 * Routes a click to AddExpenseVoucherActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which invokes doClick and drops a click arriving before an earlier
 * one's debounce has been released.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVoucherViewClickAction extends DebouncingOnClickListener {
    final AddExpenseVoucherActivity_ViewBinding binding;
    final AddExpenseVoucherActivity activity;

    AddVoucherViewClickAction(AddExpenseVoucherActivity_ViewBinding advActivityBinding, AddExpenseVoucherActivity advActivity) {
        this.binding = advActivityBinding;
        this.activity = advActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
