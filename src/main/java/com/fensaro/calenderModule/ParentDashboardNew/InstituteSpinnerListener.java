/*
 * Spinner listener that restyles the selected item and switches institute when the chosen entry
 * differs from the stored one. entries holds two parallel lists indexed by spinner position. The
 * list at index 1 is compared with the "institute_id" preference, and both values at that position
 * go to InstituteChangeListener.switchInstitute.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.util.List;

class InstituteSpinnerListener implements AdapterView.OnItemSelectedListener {

    final DashboardActivity activity;
    /**
     * Both inner lists must have at least as many items as the spinner, or get(position) throws.
     */
    final List entries;

    InstituteSpinnerListener(DashboardActivity activity, List entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt returns null when the spinner has no child yet, and styling is skipped in
        // that case.
        if (parent.getChildAt(0) != null) {
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(activity.activity7, R.color.primaryBlue));
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        }

        // Switch institute only when a different one is selected
        if (!PrefsHelper.get("institute_id", "").equalsIgnoreCase((String) ((List) entries.get(1)).get(position))) {
            // Equal IDs, compared ignoring case, do nothing, so selecting the current institute
            // again starts no switch.
            new InstituteChangeListener(this).switchInstitute(activity.activity7, (String) ((List) entries.get(0)).get(position), (String) ((List) entries.get(1)).get(position), null, activity.drawerLayout);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
