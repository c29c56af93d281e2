/*
 * Click handler for the submit button, attached by the view binding. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which drops repeat clicks until its reset runs on the
 * main thread, and then call the activity's onViewClicked.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final AddExpenseVoucherFromDueListActivity_ViewBinding binding;
    final AddExpenseVoucherFromDueListActivity activity;

    SubmitClickListener(AddExpenseVoucherFromDueListActivity_ViewBinding viewBinding, AddExpenseVoucherFromDueListActivity dueListActivity) {
        this.binding = viewBinding;
        this.activity = dueListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
