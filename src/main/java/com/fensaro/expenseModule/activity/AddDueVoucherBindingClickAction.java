/*
 * Forwards a debounced click from the due voucher screen's generated view binding to the
 * activity's onViewClicked handler.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddDueVoucherBindingClickAction extends DebouncingOnClickListener {
    final AddDueExpenseVoucherActivity_ViewBinding binding;
    final AddDueExpenseVoucherActivity activity;

    AddDueVoucherBindingClickAction(AddDueExpenseVoucherActivity_ViewBinding binding, AddDueExpenseVoucherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only when its debounce allows, so a burst of rapid
     * taps fires onViewClicked only once.
     */
    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
