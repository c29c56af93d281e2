package com.fensaro.expenseModule.fragment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a due voucher delete. On status 0 the voucher that was at the given position when the
 * delete started is removed locally, wherever it now is in the list.
 */
class DueVoucherDeleteCallback implements Callback<GenericAPIResponse>
{
    final DueVoucherSearchListFragment fragment;
    final Object voucher;

    DueVoucherDeleteCallback(DueVoucherSearchListFragment fragment, int position)
    {
        this.fragment = fragment;
        this.voucher = fragment.vouchers.get(position);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response)
    {
        if(response == null) return;

        GenericAPIResponse model = response.body();

        if(model == null) return;

        if (model.getStatus() == 0) {
            int index = fragment.vouchers.indexOf(voucher);
            if (index < 0) return;
            fragment.vouchers.remove(index);
            fragment.adapter.notifyItemRemoved(index);
            // Rebinds the rows after the removed one so they show their shifted positions.
            fragment.adapter.notifyItemRangeChanged(index, fragment.vouchers.size());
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
