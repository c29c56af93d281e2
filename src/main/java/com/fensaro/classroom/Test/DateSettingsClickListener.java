/*
 * Closes the owning dashboard fragment's dialog if one is showing, then opens the system date and
 * time settings screen.
 */
package com.fensaro.classroom.Test;

import android.content.Intent;
import android.view.View;

class DateSettingsClickListener implements View.OnClickListener {
    final TestDashboardFragment owner;

    DateSettingsClickListener(TestDashboardFragment testDashboardFragment) {
        owner = testDashboardFragment;
    }

    public void onClick(View v) {
        // Skipped when no dialog exists or it is already closed.
        if (owner.dialog != null && owner.dialog.isShowing())
            owner.dialog.dismiss();
        owner.startActivity(new Intent(
                android.provider.Settings.ACTION_DATE_SETTINGS));
    }
}
