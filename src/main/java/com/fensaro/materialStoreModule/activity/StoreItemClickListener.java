/*
 * Turns edit and delete requests from store list rows into actions. Edit opens the add-store
 * screen prefilled from that row under request code 777, and delete records the store id before
 * asking the list activity to delete it.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Intent;

import com.fensaro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.fensaro.model.AllMaterialStoreListModel;

class StoreItemClickListener implements MaterialStoreListAdapter.MaterialStoreActionListener {
    final MaterialStoreListActivity activity;
    StoreItemClickListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditRequested(AllMaterialStoreListModel.DataBean storeId, int position, int editOption) {
        Intent i = new Intent(activity.context, AddMaterialStoreActivity.class);
        i.putExtra("Edit", editOption);

        // Extras are read from the adapter's list at position, not from the passed bean, so
        // position must index the adapter's current list.
        i.putExtra("Store_Name", activity.materialStoreAdapter.getStoreList().get(position).getStore_name());
        i.putExtra("Class_Name", activity.materialStoreAdapter.getStoreList().get(position).getClassroom_name());

        i.putExtra("Store_id", activity.materialStoreAdapter.getStoreList().get(position).getStore_id());
        i.putExtra("other_can_upload_or_not", activity.materialStoreAdapter.getStoreList().get(position).getCan_upload_material());
        activity.startActivityForResult(i, 777);
    }

    @Override
    public void onDeleteRequested(AllMaterialStoreListModel.DataBean storeId, int position) {
        // deleteId is stored before deleteMaterialStore runs, so it is already set when that
        // method starts.
        activity.deleteId = storeId.getStore_id();
        activity.deleteMaterialStore(storeId, position);
    }
}
