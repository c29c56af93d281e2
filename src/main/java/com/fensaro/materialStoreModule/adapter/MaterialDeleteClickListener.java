/*
 * Click handler for the Delete entry of the store options popup: it closes the popup and shows a
 * confirmation dialog whose buttons are DialogDeleteConfirmListener and DialogCancelListener.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.model.AllMaterialStoreListModel;
import com.school365.csi.R;

class MaterialDeleteClickListener implements View.OnClickListener {
    final MaterialStoreListAdapter adapter;
    final AllMaterialStoreListModel.DataBean bean;
    final int position;

    MaterialDeleteClickListener(MaterialStoreListAdapter adapter, AllMaterialStoreListModel.DataBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.optionsPopup.dismiss();

        // Ask for confirmation before the store is deleted
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle(this.adapter.context.getString(R.string.material_alert_msg));
        builder.setMessage(this.adapter.context.getString(R.string.description_for_discard_this_material));
        // Both button listeners receive this object, so the confirm handler reads the bean,
        // position and adapter from it when the delete goes ahead.
        builder.setPositiveButton(this.adapter.context.getString(R.string.historyAttendanceDelete),
                new DialogDeleteConfirmListener(this));
        builder.setNegativeButton(this.adapter.context.getString(R.string.historyAttendanceCancel),
                new DialogCancelListener(this));
        // The delete runs only from the positive button; the negative button closes the dialog.
        builder.show();
    }
}
