/*
 * Applies the wallet transaction reply to WalletTransactionListingActivity. Both outcomes hide the
 * progress indicator and failures are only logged. On status 0, a non-empty reply replaces the
 * full list and rebuilds the shown list under the current filter, while an empty one clears the
 * full list and swaps the list view for the no-data text; either way the balance header is
 * refreshed and the adapter redrawn.
 */
package com.fensaro.walletModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.WalletTransactionList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransactionListCallback implements Callback<WalletTransactionList> {
    final WalletTransactionListingActivity activity;
    TransactionListCallback(WalletTransactionListingActivity walletTransactionListingActivity) {
        activity = walletTransactionListingActivity;
    }
    @Override
    public void onFailure(Call<WalletTransactionList> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logException(t);
    }
    @Override
    public void onResponse(Call<WalletTransactionList> call, Response<WalletTransactionList> response) {
        activity.dismissProgress();
        if (response.body() == null) return;
        WalletTransactionList walletTransactionList = response.body();
        if (walletTransactionList.getStatus() == 0) {
            if (walletTransactionList.getData().size() > 0) {
                // Clearing first means each refetch from onResume replaces rows rather than
                // appending to them.
                activity.transactions.clear();
                activity.filteredTransactions.clear();
                activity.transactions.addAll(walletTransactionList.getData());
                // The shown list keeps the Credit or Debit filter chosen before the refetch.
                for (WalletTransactionList.DataBean row : walletTransactionList.getData()) {
                    // filterType 0 keeps every row; 1 keeps rows whose type name is credit in any
                    // letter case, such as Credit; 2 keeps debit rows.
                    if (activity.filterType == 0 || row.getType_name().equalsIgnoreCase(activity.filterType == 1 ? "credit" : "debit"))
                        activity.filteredTransactions.add(row);
                }
                activity.recyclerViewWalletTransaction.setVisibility(View.VISIBLE);
                activity.txtNoDataFound.setVisibility(View.GONE);
            } else {
                activity.transactions.clear();
                activity.recyclerViewWalletTransaction.setVisibility(View.GONE);
                activity.txtNoDataFound.setVisibility(View.VISIBLE);
            }
            activity.showWalletInfo(walletTransactionList.getWallet_info());
            // The adapter wraps filteredTransactions, so it must be notified after the lists above
            // have been changed.
            activity.walletAdapter.notifyDataSetChanged();
        }
    }
}
