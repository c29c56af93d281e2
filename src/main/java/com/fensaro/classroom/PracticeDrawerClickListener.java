/*
 * Click handler that opens the drawer in PracticeDrawerActivity, sliding out the activity's
 * drawerContainer view from its drawer layout.
 */
package com.fensaro.classroom;

import android.view.View;

class PracticeDrawerClickListener implements View.OnClickListener {
    final PracticeDrawerActivity activity;

    PracticeDrawerClickListener(PracticeDrawerActivity practiceDrawerActivity) {
        this.activity = practiceDrawerActivity;
    }

    public void onClick(View view) {
        this.activity.drawerLayout.openDrawer(this.activity.drawerContainer);
    }
}
