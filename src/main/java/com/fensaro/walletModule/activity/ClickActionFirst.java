/*
 * Forwards a tap on a bound view to AddWalletMoneyActivity.onViewClicked, which receives the
 * tapped view. As a ButterKnife debouncing listener, further taps are ignored until the main
 * thread has processed the first one.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickActionFirst extends DebouncingOnClickListener {
    final AddWalletMoneyActivity activity;
    final AddWalletMoneyActivity_ViewBinding binding;
    ClickActionFirst(AddWalletMoneyActivity_ViewBinding addWalletMoneyActivity_viewBinding, AddWalletMoneyActivity addWalletMoneyActivity) {
        binding = addWalletMoneyActivity_viewBinding;
        activity = addWalletMoneyActivity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
