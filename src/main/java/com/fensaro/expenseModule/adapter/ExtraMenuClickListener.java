/*
 * Click handler for a due-voucher row's menu icon that asks its adapter to show the popup anchored
 * on that row's icon.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

/* Opens the extra menu of a row in CustomDueVoucherListAdapter */
class ExtraMenuClickListener implements View.OnClickListener{
    final CustomDueVoucherListAdapter adapter;
    final int position;
    final CustomDueVoucherListAdapter.ViewHolder holder;
    ExtraMenuClickListener(CustomDueVoucherListAdapter adapter,int position,CustomDueVoucherListAdapter.ViewHolder holder){
        this.adapter =adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The item is read from the adapter's current list at the position stored at bind time,
        // not captured when the listener was created.
        adapter.showExtraMenu(adapter.items.get(position),holder.imgExtraMenu,position);
    }
}
