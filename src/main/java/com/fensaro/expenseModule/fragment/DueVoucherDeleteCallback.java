package com.fensaro.expenseModule.fragment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a due voucher delete. On status 0 the row at the position captured when the delete
 * started is removed locally.
 */
class DueVoucherDeleteCallback implements Callback<GenericAPIResponse>
{
    final DueVoucherSearchListFragment fragment;
    final int position;

    DueVoucherDeleteCallback(DueVoucherSearchListFragment fragment, int position)
    {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response)
    {
        if(response == null) return;

        GenericAPIResponse model = response.body();

        if(model == null) return;

        if (model.getStatus() == 0) {
            fragment.vouchers.remove(position);
            fragment.adapter.notifyItemRemoved(position);
            // Rebinds the rows after the removed one so they show their shifted positions.
            fragment.adapter.notifyItemRangeChanged(position, fragment.vouchers.size());
        } else {
            AppUtils.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // On failure it only reports the error, and the list is unchanged.
        AppUtils.handleError(t);
    }
}
