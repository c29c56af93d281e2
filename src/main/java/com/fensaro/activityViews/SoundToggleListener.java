package com.fensaro.activityViews;

import android.widget.CompoundButton;

import app.storage.prefs.PrefsHelper;
// Listener for sound toggle changes
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    SoundToggleListener(SettingActivity act) {
        activity = act;
    }

    /**
     * This also fires when the switch is changed with setChecked, so the stored value always
     * follows the switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Store sound preference based on toggle state
        PrefsHelper.put("sound1", isChecked);
        PrefsHelper.commit();
    }
}
