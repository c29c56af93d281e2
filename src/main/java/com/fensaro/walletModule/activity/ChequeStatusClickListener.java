/*
 * Click handler that asks AddWalletMoneyActivity to toggle its cheque-status section, passing the
 * expand arrow image, then moves focus to the cheque-status list.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

class ChequeStatusClickListener implements View.OnClickListener {
    final AddWalletMoneyActivity activity;
    ChequeStatusClickListener(AddWalletMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.toggleChequeStatusView(activity.imgChequeStatusExpand);
        activity.recyclerViewChequeStatus.requestFocus();
    }
}
