/*
 * Click handler for a row's more-options button: it reads the row from the adapter's static
 * storeList at the bound position and opens the options popup on that holder's button, passing the
 * store id as classId.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

class MaterialStoreMoreClickListener implements View.OnClickListener {
    final MaterialStoreListAdapter adapter;
    final int position;
    final MaterialStoreListAdapter.ViewHolder holder;

    MaterialStoreMoreClickListener(MaterialStoreListAdapter adapter, int position, MaterialStoreListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showOptionsPopup(MaterialStoreListAdapter.storeList.get(position), this.holder.imgMoreOption,
                position, MaterialStoreListAdapter.storeList.get(position).getStore_id());
    }
}
