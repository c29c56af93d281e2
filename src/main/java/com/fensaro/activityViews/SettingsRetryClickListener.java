/*
 * Click handler that only opens the settings screen's info dialog, as the other settings click
 * handlers do.
 */
package com.fensaro.activityViews;

import android.view.View;

class SettingsRetryClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingsRetryClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showInfoDialog();
    }
}
