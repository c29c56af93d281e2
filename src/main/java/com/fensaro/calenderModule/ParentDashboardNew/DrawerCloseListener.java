/*
 * Dialog button handler that dismisses its dialog and then opens the activity's navigation drawer
 * from the start edge.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

import android.content.DialogInterface;

import androidx.core.view.GravityCompat;

class DrawerCloseListener implements DialogInterface.OnClickListener {
    
    /**
     * Supplies the drawerLayout to open.
     */
    final DashboardActivity activity;
    
    DrawerCloseListener(DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
