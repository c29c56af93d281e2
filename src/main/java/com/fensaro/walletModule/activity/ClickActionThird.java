/*
 * Sends taps on its bound view to AddWalletMoneyActivity.onViewClicked with that view. Being a
 * debouncing listener, a quick second tap on any debounced view is discarded until the main thread
 * catches up.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickActionThird extends DebouncingOnClickListener {
    final AddWalletMoneyActivity activity;
    final AddWalletMoneyActivity_ViewBinding binding;
    ClickActionThird(AddWalletMoneyActivity_ViewBinding addWalletMoneyActivity_viewBinding, AddWalletMoneyActivity addWalletMoneyActivity) {
        binding = addWalletMoneyActivity_viewBinding;
        activity = addWalletMoneyActivity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
