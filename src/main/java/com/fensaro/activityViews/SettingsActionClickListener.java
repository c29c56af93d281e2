/*
 * Click handler that opens the settings screen's info dialog, the same action as the retry and
 * second click handlers.
 */
package com.fensaro.activityViews;

import android.view.View;

class SettingsActionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingsActionClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showInfoDialog();
    }
}
