package com.fensaro.expenseModule.fragment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of an expense voucher delete. On status 0 the voucher that was at the given position when
 * the delete started is removed locally, wherever it now is in the list.
 */
class ExpenseVoucherDeleteCallback implements Callback<GenericAPIResponse>
{
    final ExpenseVoucherSearchListFragment fragment;
    final Object voucher;

    /**
     * The row at position is read when the request is queued, so the position must be valid at
     * that moment. That row is found again by indexOf when the response arrives.
     */
    ExpenseVoucherDeleteCallback(ExpenseVoucherSearchListFragment fragment, int position)
    {
        this.fragment = fragment;
        this.voucher = fragment.vouchers.get(position);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response)
    {
        if(response == null) {
            return;
        }

        GenericAPIResponse model = response.body();

        if(model == null) {
            return;
        }

        // Status 0 removes the row if it is still in the list. It then reloads with empty filters
        // at the fragment's current pageNumber and loadMode, which are not reset here.
        if (model.getStatus() == 0) {
            int index = fragment.vouchers.indexOf(voucher);
            if (index >= 0) {
                fragment.vouchers.remove(index);
                fragment.adapter.notifyItemRemoved(index);
                fragment.adapter.notifyItemRangeChanged(index, fragment.vouchers.size());
            }
            fragment.loadVouchers("","","","","","","");
        } else {
            // A non-zero status clears hasRows and shows the server's message.
            fragment.hasRows = false;
            AppUtils.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // Clearing isLoading lets loadNextPage, which checks it, run again after a failed delete.
        AppUtils.handleError(t);
        fragment.isLoading = false;
    }
}
