/*
 * Click handler that asks AddWalletMoneyActivity to toggle its collection-centre section, passing
 * the related arrow image, then gives focus to the collection-centre list.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

class CollectionCenterClickListener implements View.OnClickListener {
    final AddWalletMoneyActivity activity;
    CollectionCenterClickListener(AddWalletMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.toggleCollectionCenterView(activity.imgCollectionCenter);
        activity.recyclerViewCollectionCenter.requestFocus();
    }
}
