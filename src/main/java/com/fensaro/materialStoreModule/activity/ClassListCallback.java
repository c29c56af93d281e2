/*
 * Receives the class list for the material store screen and loads it into the class picker. On
 * status 0 with at least one class, it replaces the activity's classList contents, reattaches
 * roleAdapter to rvSelectClassList and notifies it. Any other status shows the server message.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AllMaterialStoreListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassListCallback implements Callback<AllMaterialStoreListModel> {
    final MaterialStoreListActivity activity;

    ClassListCallback(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
        // Failures close the progress and are logged. No toast is shown.
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
        activity.dismissProgress();
        // A missing body only leaves the progress dismissed, and the list keeps its previous
        // contents.
        if (response.body() == null) {
            return;
        }

        AllMaterialStoreListModel allMaterialStoreListModel = response.body();
        if (allMaterialStoreListModel.getStatus() == 0) {

            // An empty class list keeps the previous entries instead of clearing them.
            if (allMaterialStoreListModel.getClassData().size() > 0) {
                activity.classList.clear();
                activity.classList.addAll(allMaterialStoreListModel.getClassData());
                activity.rvSelectClassList.setAdapter(activity.roleAdapter);
                activity.roleAdapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showToast(allMaterialStoreListModel.getMsg());
        }
    }
}
