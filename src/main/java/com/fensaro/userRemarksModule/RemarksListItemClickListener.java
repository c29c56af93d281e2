/*
 * Receives taps on rows of the faculty/admin remarks list and takes no action.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.AdapterView;

class RemarksListItemClickListener implements AdapterView.OnItemClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListItemClickListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
