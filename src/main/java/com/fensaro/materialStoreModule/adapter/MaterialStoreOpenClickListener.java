/*
 * Click handler for a store row: it starts MaterialFilesListActivity with the store id, name and
 * upload access as extras, after recording the store id, name and class id in the adapter's static
 * fields.
 */
package com.fensaro.materialStoreModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.materialStoreModule.activity.MaterialFilesListActivity;

class MaterialStoreOpenClickListener implements View.OnClickListener {
    final MaterialStoreListAdapter adapter;
    final int position;

    MaterialStoreOpenClickListener(MaterialStoreListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, MaterialFilesListActivity.class);
        // These extra keys must match the keys the receiving activity reads from its intent.
        intent.putExtra("store_id", MaterialStoreListAdapter.storeList.get(this.position).getStore_id());
        intent.putExtra("store_name", MaterialStoreListAdapter.storeList.get(this.position).getStore_name());
        intent.putExtra("can_upload_material", MaterialStoreListAdapter.storeList.get(this.position).getUpload_access());
        // These are set before startActivity, so the static values already hold this store when
        // the next screen starts.
        this.adapter.setStoreId(MaterialStoreListAdapter.storeList.get(this.position).getStore_id());
        this.adapter.setStoreName(MaterialStoreListAdapter.storeList.get(this.position).getStore_name());
        this.adapter.setClassId(MaterialStoreListAdapter.storeList.get(this.position).getClass_id());
        this.adapter.context.startActivity(intent);
    }
}
