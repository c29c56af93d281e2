/*
 * Handles the Retrofit reply for a page of expense vouchers and writes the outcome straight into
 * the owning fragment's fields and views. A successful reply (status 0) updates the totals, the
 * add button and the permission flags. It then either replaces or extends the shared voucher list,
 * depending on the fragment's loadMode, and creates the adapter on first use. Every path clears
 * isLoading and then stops whichever progress indicator is active: the swipe refresh if it is
 * spinning, otherwise the progress dialog.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.expenseModule.adapter.CustomExpenseVoucherListAdapter;
import com.fensaro.model.ExpenseAllVoucherListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExpenseVoucherCallback implements Callback<ExpenseAllVoucherListModel> {
    /**
     * Fragment whose fields and views this callback reads and updates directly.
     */
    final ExpenseVoucherSearchListFragment fragment;

    ExpenseVoucherCallback(ExpenseVoucherSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ExpenseAllVoucherListModel> call, Throwable t) {
        // A failed call leaves existing rows on screen: the list stays visible and the empty
        // message stays hidden.
        AppUtils.logException(t);
        fragment.isLoading = false;
        this.fragment.txtNoDataFound.setVisibility(View.GONE);
        this.fragment.rvExpenseVoucherList.setVisibility(View.VISIBLE);
        if (fragment.swipeRefreshLayout.isRefreshing())
            fragment.swipeRefreshLayout.setRefreshing(false);
        else
            fragment.dismissProgress();
    }

    @Override
    public void onResponse(Call<ExpenseAllVoucherListModel> call, Response<ExpenseAllVoucherListModel> response) {
        fragment.isLoading = false;
        // A null response or body skips every view update except stopping the progress indicator.
        if (response == null || response.body() == null) {
            if (fragment.swipeRefreshLayout.isRefreshing())
                fragment.swipeRefreshLayout.setRefreshing(false);
            else
                fragment.dismissProgress();
            return;
        }
        ExpenseAllVoucherListModel expenseVoucherListModel = response.body();
        // hasRows is set for any reply with a body, whatever its status or row count.
        fragment.hasRows = true;
        if (expenseVoucherListModel.getStatus() == 0) {
            this.fragment.txtExpenseTotalAmount.setText(expenseVoucherListModel.getTotal_amount() + "");
            this.fragment.txtExpenseTotalVoucherCount.setText(expenseVoucherListModel.getTotal_results() + "");
            fragment.flags = expenseVoucherListModel.getFlags();
            if (expenseVoucherListModel.getFlags().getCan_add_expense() == 0) {
                this.fragment.fabExpenseAddVoucher.setVisibility(View.GONE);
            } else {
                this.fragment.fabExpenseAddVoucher.setVisibility(View.VISIBLE);
            }
            // A non-empty page turns auto-loading on; an empty page turns it off.
            if (expenseVoucherListModel.getRows().size() > 0) {
                fragment.autoLoadEnabled = true;
                // loadMode 1 replaces the list by clearing the old vouchers first, so 20 shown
                // plus 10 returned gives 10. Any other mode appends, giving 30.
                if (this.fragment.loadMode == 1) {
                    fragment.vouchers.clear();
                    this.fragment.txtNoDataFound.setVisibility(View.GONE);
                    this.fragment.rvExpenseVoucherList.setVisibility(View.VISIBLE);
                }
                // The adapter is built once around the vouchers list, so later pages only need
                // addAll and notifyDataSetChanged.
                if (fragment.adapter == null) {
                    fragment.adapter = new CustomExpenseVoucherListAdapter(fragment.getContext(), fragment.vouchers, fragment.flags, new ExpenseVoucherItemListener(this));
                    this.fragment.rvExpenseVoucherList.setLayoutManager(fragment.layoutManager);
                    this.fragment.rvExpenseVoucherList.setAdapter(fragment.adapter);
                }
                fragment.vouchers.addAll(expenseVoucherListModel.getRows());
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.autoLoadEnabled = false;
                // An empty page in loadMode 1 shows the no-data message; in other modes the
                // current rows stay in place.
                if (this.fragment.loadMode == 1) {
                    this.fragment.txtNoDataFound.setVisibility(View.VISIBLE);
                    this.fragment.rvExpenseVoucherList.setVisibility(View.GONE);
                }
            }
        } else {
            if (this.fragment.loadMode == 1) {
                this.fragment.txtNoDataFound.setVisibility(View.VISIBLE);
                this.fragment.rvExpenseVoucherList.setVisibility(View.GONE);
            }
            // Any non-zero status is treated as an error, and the server's message is shown.
            AppUtils.showMessage(expenseVoucherListModel.getMsg());
        }
        if (fragment.swipeRefreshLayout.isRefreshing())
            fragment.swipeRefreshLayout.setRefreshing(false);
        else
            fragment.dismissProgress();
    }
}
