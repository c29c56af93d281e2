/*
 * Handles the reply to the class-data request on the add-store screen. Status 0 appends the
 * returned classes to classList and refreshes the class adapter, and any other status shows the
 * server's message.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AllMaterialStoreListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StoreListCallback implements Callback<AllMaterialStoreListModel> {
    final AddMaterialStoreActivity activity;
    StoreListCallback(AddMaterialStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AllMaterialStoreListModel> call, Throwable error) {
        activity.dismissProgress();
        AppUtils.handleError(error);
    }

    @Override
    public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
        // The progress indicator is dismissed on every HTTP response, even an empty body.
        // onFailure dismisses it as well.
        activity. dismissProgress();
        if (response.body() == null) {
            return;
        }
        AllMaterialStoreListModel dbData = response.body();
        if (dbData.getStatus() == 0) {
            // Classes are appended, not replaced, so each successful reply adds its classes after
            // those already present in classList.
            activity.classList.addAll(dbData.getClassData());
            activity.classAdapter.notifyDataSetChanged();
        }
        else {
            // For any non-zero status, the server's message is shown and the class list stays as
            // it was.
            AppUtils.showMessage(dbData.getMsg());
        }
    }
}
