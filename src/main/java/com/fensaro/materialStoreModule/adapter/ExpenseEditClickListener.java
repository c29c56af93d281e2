/*
 * Click handler for the Edit entry of the store options popup; it closes that popup, then hands
 * the chosen store bean and row position to the adapter's action listener.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

import com.fensaro.model.AllMaterialStoreListModel;

class ExpenseEditClickListener implements View.OnClickListener {
    final MaterialStoreListAdapter adapter;
    final AllMaterialStoreListModel.DataBean bean;
    final int position;
    final int subPosition;

    ExpenseEditClickListener(MaterialStoreListAdapter adapter, AllMaterialStoreListModel.DataBean bean, int position,
                             int subPosition) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public void onClick(View view) {
        this.adapter.optionsPopup.dismiss();
        // subPosition is passed on as the classId argument of onEditRequested, carrying whatever
        // showOptionsPopup received as classId.
        this.adapter.actionListener.onEditRequested(this.bean, position, subPosition);
    }
}
