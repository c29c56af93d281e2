/*
 * Opens AddFilesForStoreActivity in add mode from the files list. The store and class ids come
 * from static getters on MaterialStoreListAdapter, not from this activity's intent. The extra
 * is_edit is false and check is true.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Intent;
import android.view.View;

import com.fensaro.materialStoreModule.adapter.MaterialStoreListAdapter;

class FabClickListener implements View.OnClickListener {
    final MaterialFilesListActivity activity;

    FabClickListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddFilesForStoreActivity.class);
        intent.putExtra("store_id", MaterialStoreListAdapter.getStoreId());
        intent.putExtra("class_id", MaterialStoreListAdapter.getClassId());
        intent.putExtra("is_edit", false);
        intent.putExtra("check", true);
        activity.startActivity(intent);
    }
}
