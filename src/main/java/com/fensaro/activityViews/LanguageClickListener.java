/*
 * Click handler on the settings screen that opens the language selection screen; the settings
 * screen is not finished, so it stays beneath.
 */
package com.fensaro.activityViews;

import android.content.Intent;
import android.view.View;

import com.fensaro.activity.LanguageSelectionActivity;

class LanguageClickListener implements View.OnClickListener {
    final SettingActivity activity;
    LanguageClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Open language selection
        Intent intent = new Intent(activity, LanguageSelectionActivity.class);
        activity.startActivity(intent);
    }
}
