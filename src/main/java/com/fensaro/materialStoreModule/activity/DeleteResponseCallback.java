/*
 * Handles the server reply to deleting a material store entry at a known list position. On status
 * 0 it removes that row from the adapter with item animations, then resets the page offset and
 * reloads the list from the start. Every status shows the server message, and network failures
 * show a generic error and are logged.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponseForCreateMsg;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteResponseCallback implements Callback<GenericAPIResponseForCreateMsg> {
    final MaterialStoreListActivity activity;
    final int position;

    DeleteResponseCallback(MaterialStoreListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.showToast(activity.getResources().getString(R.string.something_went_wrong_));
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
        activity.dismissProgress();
        // A null response or body leaves only the progress dismissed, with no message shown.
        if (response == null || response.body() == null) {

            return;
        }
        GenericAPIResponseForCreateMsg genericAPIResponseForCreateMsg = response.body();

        int status = genericAPIResponseForCreateMsg.getStatus();
        if (status == 0) {
            activity.materialStoreAdapter.getStoreList().remove(position);
            activity.materialStoreAdapter.notifyItemRemoved(position);
            // Rows after the removed one each shift up by one, so their range is notified to
            // rebind with the new positions.
            activity.materialStoreAdapter.notifyItemRangeChanged(position,
                    activity.materialStoreAdapter.getStoreList().size());
            activity.pageOffset = 0;
            activity.loadMaterialPage();
            AppUtils.showToast(genericAPIResponseForCreateMsg.getMsg());
        } else {
            AppUtils.showToast(genericAPIResponseForCreateMsg.getMsg());
        }
    }
}
