/*
 * Watches the app's shared preferences for the dashboard fragment and shows a long toast with the
 * stored count each time the IsCountChange entry changes.
 */
package com.fensaro.fragment;

import android.content.SharedPreferences;
import android.widget.Toast;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final StandardDashboardFragment fragment;

    PreferenceChangeListener(StandardDashboardFragment standardDashboardFragment) {
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored.
        if (key.equalsIgnoreCase("IsCountChange")) {
            // If the key was removed, -1 is shown.
            Toast.makeText(this.fragment.context, "Count : " + sharedPreferences.getInt("IsCountChange", -1), Toast.LENGTH_LONG).show();
        }
    }
}
