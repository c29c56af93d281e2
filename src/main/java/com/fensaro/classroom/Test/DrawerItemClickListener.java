/*
 * Click handler that opens RightDrawerActivity's drawer layout onto its drawerView, the same
 * action whichever view was clicked.
 */
package com.fensaro.classroom.Test;

import android.view.View;

class DrawerItemClickListener implements View.OnClickListener {
    final RightDrawerActivity activity;

    DrawerItemClickListener(RightDrawerActivity rightDrawerActivity) {
        this.activity = rightDrawerActivity;
    }

    public void onClick(View view) {
        this.activity.drawerLayout.openDrawer(this.activity.drawerView);
    }
}
