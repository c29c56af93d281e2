/*
 * When a row of AdapterRemarkListFacultyAdmin is tapped, starts RemarkDetailsActivity with the id
 * of the remark at the captured position, stored under the extra key "userRemarkID".
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Intent;
import android.view.View;

import com.fensaro.userRemarksModule.RemarkDetailsActivity;

class RemarkListItemOpenClickListener implements View.OnClickListener {

    final int position;
    final AdapterRemarkListFacultyAdmin admin;

    RemarkListItemOpenClickListener(AdapterRemarkListFacultyAdmin admin, int position) {
        this.admin = admin;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(admin.context, RemarkDetailsActivity.class);
        intent.putExtra("userRemarkID", admin.remarks.get(position).getId());
        // Launched from the adapter's stored context; the remark id is read from the list at tap
        // time.
        admin.context.startActivity(intent);
    }
}
