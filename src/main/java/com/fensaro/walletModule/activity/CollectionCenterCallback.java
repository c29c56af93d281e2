/*
 * Fills AddWalletMoneyActivity's collection-centre list from the server reply. Both outcomes hide
 * the progress indicator; failures are logged, and a status-0 reply with rows replaces the list
 * contents before the adapter is told to redraw.
 */
package com.fensaro.walletModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.WalletCollectionCenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CollectionCenterCallback implements Callback<WalletCollectionCenter> {
    final AddWalletMoneyActivity activity;
    CollectionCenterCallback(AddWalletMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<WalletCollectionCenter> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logException(t);
    }
    @Override
    public void onResponse(Call<WalletCollectionCenter> call, Response<WalletCollectionCenter> response) {
        activity.dismissProgress();
        // A null body ends here, leaving the list as it was.
        if (response.body() == null) return;
        WalletCollectionCenter walletCollectionCenter = response.body();
        if (walletCollectionCenter.getStatus() == 0) {
            // An empty data list keeps whatever centres were already shown; only a non-empty one
            // replaces them.
            if (walletCollectionCenter.getData().size() > 0) {
                activity.collectionCenters.clear();
                activity.collectionCenters.addAll(walletCollectionCenter.getData());
                activity.collectionCenterAdapter.notifyDataSetChanged();
            }
            activity.collectionCenterAdapter.notifyDataSetChanged();
        }
    }
}
