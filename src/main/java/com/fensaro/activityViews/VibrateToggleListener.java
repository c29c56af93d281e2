package com.fensaro.activityViews;

import android.widget.CompoundButton;

import app.storage.prefs.PrefsHelper;
// Listener for vibrate toggle changes
class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    VibrateToggleListener(SettingActivity act) {
        activity = act;
    }

    /**
     * This also fires when the switch is changed with setChecked, so the stored value always
     * follows the switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Store vibrate preference based on toggle state
        PrefsHelper.put("vibrate1", isChecked);
        PrefsHelper.commit();
    }
}
