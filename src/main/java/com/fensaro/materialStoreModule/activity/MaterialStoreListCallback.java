/*
 * Handles each page of the material store list. On status 0 it either replaces the adapter data,
 * when refreshFlag is not 1, or appends to it, when refreshFlag is 1. It also resets the
 * endless-scroll state when pageOffset is 0, shows or hides the add button from can_create and
 * posts delayed UI checks. Both callbacks first clear isRefreshing and dismiss progress. A delayed
 * runnable then stops the swipe indicator if it is spinning, or otherwise dismisses progress
 * again.
 */
package com.fensaro.materialStoreModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AllMaterialStoreListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MaterialStoreListCallback implements Callback<AllMaterialStoreListModel> {
    final MaterialStoreListActivity activity;

    MaterialStoreListCallback(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AllMaterialStoreListModel> call, Throwable e) {
        activity.isRefreshing = false;
        activity.dismissProgress();
        // A failure shows nothing to the user. After 150 ms the swipe indicator is stopped if it
        // is spinning.
        new Handler().postDelayed(new RefreshOrDismissRunnable2(this), 150);
        AppUtils.logError(e);
    }

    @Override
    public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
        activity.isRefreshing = false;
        activity.dismissProgress();
        // A missing body returns before any runnable is posted, so this callback does not touch
        // the swipe indicator.
        if (response.body() == null) {
            return;
        }

        // The whole model is kept on the activity; ToolTipStateChangeListener later reads
        // can_create from it.
        activity.storeListModel = response.body();
        if (activity.storeListModel.getStatus() == 0) {
            // With null data, the FAB update and the delayed indicator cleanup run here before the
            // method returns.
            if (activity.storeListModel.getData() == null) {
                activity.txtNoStoreFound.setVisibility(View.VISIBLE);
                activity.rvMaterialList.setVisibility(View.GONE);
                activity.fabAddMaterialStore.setVisibility(
                        activity.storeListModel.getCan_create() == 0 ? View.GONE : View.VISIBLE);
                new Handler().postDelayed(new RefreshOrDismissRunnable(this), 150);
                return;
            }

            // When refreshFlag is 1, the next page is added below the rows already shown.
            if (activity.refreshFlag != 1) {
                // An empty page clears the adapter and shows the empty message, but the visibility
                // of rvMaterialList is left as it was.
                if (activity.storeListModel.getData().isEmpty()) {
                    activity.materialStoreAdapter.setData(new ArrayList<>(),
                            activity.storeListModel.getCan_edit(), activity.storeListModel.getCan_remove());
                    activity.txtNoStoreFound.setVisibility(View.VISIBLE);
                } else {
                    activity.materialStoreAdapter.setData(activity.storeListModel.getData(),
                            activity.storeListModel.getCan_edit(), activity.storeListModel.getCan_remove());
                    activity.rvMaterialList.setVisibility(View.VISIBLE);
                    activity.txtNoStoreFound.setVisibility(View.GONE);
                }
            } else {
                activity.materialStoreAdapter.getStoreList().addAll(activity.storeListModel.getData());
                activity.materialStoreAdapter.notifyDataSetChanged();
            }

            // A reload from offset 0 resets the scroll listener's counters, so endless scrolling
            // counts again from the first page.
            if (activity.pageOffset == 0) {
                activity.scrollListener.setPreviousItemCount(0);
                activity.scrollListener.setPreviousItemCount(0);
                activity.scrollListener.setStartingPageIndex(0);
                activity.scrollListener.setLoading(true);
            }

            // One second later, EmptyStateRunnable rechecks emptiness from what the layout manager
            // actually shows.
            new Handler().postDelayed(new EmptyStateRunnable(this), 1000);

            if (activity.storeListModel.getCan_create() == 0) {
                activity.fabAddMaterialStore.setVisibility(View.GONE);
            } else {
                activity.fabAddMaterialStore.setVisibility(View.VISIBLE);
            }

            new Handler().postDelayed(new RefreshOrDismissRunnable(this), 150);
        } else {
            // A non-zero status shows no message; only the indicator cleanup runs.
            new Handler().postDelayed(new RefreshOrDismissRunnable2(this), 150);
        }
    }
}
