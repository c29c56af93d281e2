/*
 * Handles the delete entry of the edit/delete popup. It closes the popup if one is showing, shows
 * a short toast naming the action, and then opens the adapter's delete confirmation with the
 * position, free flag, ID and name captured when the popup was built. Nothing is deleted here;
 * that waits for the dialog's OK button.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class DeleteMaterialListener implements View.OnClickListener {
    final MaterialAdapter adapter;

    final int position;
    final boolean free;
    final String materialId, materialName;

    DeleteMaterialListener(MaterialAdapter adapter, int position, boolean free, String materialId, String materialName) {
        this.adapter = adapter;
        this.position = position;
        this.free = free;
        this.materialId = materialId;
        this.materialName = materialName;
    }

    @Override
    public void onClick(View v) {
        if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
            adapter.popupWindow.dismiss();
        }
        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.clickOnToast) + " " + adapter.activity.getResources().getString(R.string.delete), Toast.LENGTH_SHORT).show();

        adapter.showDeleteDialog(position, free, materialId, materialName);
    }

}
