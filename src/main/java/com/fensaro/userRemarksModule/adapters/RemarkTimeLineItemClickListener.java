/*
 * When a row of AdapterRemarkTimeLineList is tapped, starts RemarkDetailsActivity with the id of
 * the remark at the captured position, under the same "userRemarkID" extra key that the
 * faculty/admin remark list uses.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Intent;
import android.view.View;

import com.fensaro.userRemarksModule.RemarkDetailsActivity;

class RemarkTimeLineItemClickListener implements View.OnClickListener {

    final int position;
    final AdapterRemarkTimeLineList adapter;

    RemarkTimeLineItemClickListener(AdapterRemarkTimeLineList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RemarkDetailsActivity.class);
        intent.putExtra("userRemarkID", adapter.remarks.get(position).getId());
        // Launched from the adapter's stored context; the id is read from remarks at tap time.
        adapter.context.startActivity(intent);
    }
}
