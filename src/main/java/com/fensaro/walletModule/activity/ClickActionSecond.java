/*
 * Passes taps to AddWalletMoneyActivity.onViewClicked, which tells them apart by the view it is
 * given. Debouncing drops any tap that arrives before the re-enable step posted after the previous
 * tap has run.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickActionSecond extends DebouncingOnClickListener {
    final AddWalletMoneyActivity activity;
    final AddWalletMoneyActivity_ViewBinding binding;
    ClickActionSecond(AddWalletMoneyActivity_ViewBinding addWalletMoneyActivity_viewBinding, AddWalletMoneyActivity addWalletMoneyActivity) {
        binding = addWalletMoneyActivity_viewBinding;
        activity = addWalletMoneyActivity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
