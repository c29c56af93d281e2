/*
 * Click handler that opens the settings screen's info dialog, matching the action and retry click
 * handlers exactly.
 */
package com.fensaro.activityViews;

import android.view.View;

class SettingsSecondClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingsSecondClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showInfoDialog();
    }
}
