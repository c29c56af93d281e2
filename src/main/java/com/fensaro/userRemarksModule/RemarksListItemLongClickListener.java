/*
 * Receives long presses on faculty/admin remark rows and does nothing with them. It returns true,
 * so the event counts as handled and no plain click follows.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.AdapterView;

class RemarksListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListItemLongClickListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        return true;
    }
}
