/*
 * When a remark row's menu view is tapped in AdapterRemarkListFacultyAdmin, asks the adapter to
 * show a popup menu anchored on that view for the remark id at the captured position.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

class RemarkListItemMenuClickListener implements View.OnClickListener {

    final AdapterRemarkListFacultyAdmin admin;
    final int position;

    RemarkListItemMenuClickListener(AdapterRemarkListFacultyAdmin admin, int position) {
        this.admin = admin;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // No menu is shown without the adapter's listener, because menu choices are forwarded to
        // it.
        if (admin.listener == null) return;
        admin.showPopupMenu(v, admin.remarks.get(position).getId(), position);
    }
}
