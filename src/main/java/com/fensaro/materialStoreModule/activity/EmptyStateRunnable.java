/*
 * Runs after a delay and switches between the no-store message and the material list, depending on
 * whether any row is laid out. It acts only while refreshFlag is 0.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class EmptyStateRunnable implements Runnable {
    final MaterialStoreListCallback callback;

    EmptyStateRunnable(MaterialStoreListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // This holds the first visible position. NO_POSITION means no row is laid out, which is
        // treated as an empty list.
        int lastCompletelyVisibleItemPosition = callback.activity.manager.findFirstVisibleItemPosition();
        if (callback.activity.refreshFlag == 0) {
            if (lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                callback.activity.txtNoStoreFound.setVisibility(View.VISIBLE);
                callback.activity.rvMaterialList.setVisibility(View.GONE);
            } else {
                callback.activity.txtNoStoreFound.setVisibility(View.GONE);
                callback.activity.rvMaterialList.setVisibility(View.VISIBLE);
            }
        }
    }
}
