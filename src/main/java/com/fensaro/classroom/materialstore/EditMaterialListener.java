/*
 * Reads adapter.selectedMaterial at click time, which MaterialPopupListener set just before it
 * opened the popup, and takes the store and class IDs from adapter.store.
 */
package com.fensaro.classroom.materialstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens FragmentHelperActivity, which shows the extras as an edit-mode MaterialAddFragment, with
 * the fields of the currently selected material.
 */
class EditMaterialListener implements View.OnClickListener {
    final MaterialAdapter adapter;

    EditMaterialListener(MaterialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
            adapter.popupWindow.dismiss();
        }

        Intent intent = new Intent(adapter.activity, FragmentHelperActivity.class);
        Bundle args = new Bundle();
        // These keys are the contract with the screen started below, so renaming one here means
        // changing where it is read as well.
        args.putString("store_id", adapter.store.getStoreId());
        args.putString("class_id", adapter.store.getClassId());
        args.putBoolean("is_edit", true);
        args.putString("material_id", adapter.selectedMaterial.getMaterialId());
        args.putString("material_name", adapter.selectedMaterial.getMaterialName());
        // putSerializable needs the keywords value to be Serializable. All the values travel
        // together in one Bundle that putExtras copies into the intent.
        args.putSerializable("keywords", adapter.selectedMaterial.getKeywords());
        args.putString("description", adapter.selectedMaterial.getDescription());
        args.putString("is_premium", adapter.selectedMaterial.getIsPremium());
        args.putString("file_type", adapter.selectedMaterial.getFileType());
        args.putString("file_path", adapter.selectedMaterial.getFilePath());
        intent.putExtras(args);
        adapter.activity.startActivity(intent);
    }
}
