package com.fensaro.expenseModule.fragment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of an expense voucher delete, where position is the row index captured when the delete
 * started.
 */
class ExpenseVoucherDeleteCallback implements Callback<GenericAPIResponse>
{
    final ExpenseVoucherSearchListFragment fragment;
    final int position;

    ExpenseVoucherDeleteCallback(ExpenseVoucherSearchListFragment fragment, int position)
    {
        this.fragment = fragment;
        this.position = position;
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

        if (model.getStatus() == 0) {
            fragment.vouchers.remove(position);
            fragment.adapter.notifyItemRemoved(position);
            // Rebinds the rows after the removed one so they show their shifted positions.
            fragment.adapter.notifyItemRangeChanged(position, fragment.vouchers.size());
            // Reloads without filters and with the current pageNumber and loadMode.
            fragment.loadVouchers("","","","","","","");
        } else {
            // On a non-zero status the rows stay and the server message is shown.
            fragment.hasRows = false;
            AppUtils.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        AppUtils.handleError(t);
        // Clears isLoading so scrolling can request pages again after a failed delete.
        fragment.isLoading = false;
    }
}
