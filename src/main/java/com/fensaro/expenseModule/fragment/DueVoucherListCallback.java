/*
 * Applies a due-voucher list response to the fragment. On status 0 it fills the totals and shows
 * or hides the add button from the can_add_expense flag. It then either replaces the loaded rows
 * (requestType 1) or appends to them. hasMore records whether the page had any rows, and every
 * path ends the active loading indicator.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseAllDueVoucherListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherListCallback implements Callback<ExpenseAllDueVoucherListModel>
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherListCallback(DueVoucherSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ExpenseAllDueVoucherListModel> call, Response<ExpenseAllDueVoucherListModel> response)
    {
        // Cleared before any early return, so a missing response or body does not leave the
        // fragment marked as loading.
        fragment.isLoading = false;
        if (response == null) {
            hideLoading();
            return;
        }

        ExpenseAllDueVoucherListModel model = response.body();

        if (model == null) {
            hideLoading();
            return;
        }

        if (model.getStatus() == 0) {
            fragment.txtExpenseTotalAmount.setText(""+model.getTotal_amount());
            fragment.txtExpenseTotalVoucherCount.setText(""+model.getTotal_results());
            if (model.getFlags().getCan_add_expense() == 0) {
                fragment.fabExpenseAddDueVoucher.setVisibility(View.GONE);
            } else {
                fragment.fabExpenseAddDueVoucher.setVisibility(View.VISIBLE);
            }
            // With requestType 1 the list is emptied before the new rows are added, so a reload
            // replaces it. Any other type appends: for example, 20 loaded rows plus 10 new ones
            // give 30.
            if (model.getRows().size() > 0) {
                fragment.hasMore = true;
                if (fragment.requestType == 1) {
                    fragment.vouchers.clear();
                    fragment.txtNoDataFound.setVisibility(View.GONE);
                    fragment.rvExpenseDueVoucherList.setVisibility(View.VISIBLE);
                }
                fragment.vouchers.addAll(model.getRows());
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.hasMore = false;
                // An empty page on a reload shows the no-data text. An empty later page leaves the
                // rows already loaded on screen.
                if (fragment.requestType == 1) {
                    fragment.txtNoDataFound.setVisibility(View.VISIBLE);
                    fragment.rvExpenseDueVoucherList.setVisibility(View.GONE);
                }
            }

            hideLoading();

        }
        else {
            if (fragment.requestType == 1) {
                fragment.rvExpenseDueVoucherList.setVisibility(View.GONE);
                fragment.txtNoDataFound.setVisibility(View.VISIBLE);
            }
            hideLoading();
            AppUtils.showToast(model.getMsg());
        }
    }

    /**
     * Ends whichever indicator is active: the swipe spinner if it is refreshing, otherwise the
     * fragment's progress.
     */
    private void hideLoading() {
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            fragment.dismissProgress();
        }
    }

    @Override
    public void onFailure(Call<ExpenseAllDueVoucherListModel> call, Throwable t) {
        AppUtils.handleError(t);
        fragment.isLoading = false;
        // On failure the list stays visible, so rows that are already loaded remain shown.
        fragment.txtNoDataFound.setVisibility(View.GONE);
        fragment.rvExpenseDueVoucherList.setVisibility(View.VISIBLE);
        hideLoading();
    }
}
