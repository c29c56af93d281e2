/*
 * Click action for the select-all type checkbox. It rebuilds selectedTypes from the checkbox
 * state, redraws the type rows, and updates the type summary label.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.school365.csi.R;

/**
 * Handles Select All type checkbox toggle.
 */
class TimeLineSelectAllTypeListener
        implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    TimeLineSelectAllTypeListener(
            RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Clearing first means checking copies in all of allTypes and unchecking leaves
        // selectedTypes empty. The checkbox has already toggled when this click handler runs.
        activity.selectedTypes.clear();

        if (activity.cbSelectAllType.isChecked()) {
            activity.selectedTypes.addAll(activity.allTypes);
        }

        activity.typeAdapter.notifyDataSetChanged();

        // If getSelectedTypeNames() is empty, the label shows the Select_Type string instead.
        activity.txtType.setText(
                activity.getSelectedTypeNames().isEmpty()
                        ? activity.getResources()
                        .getString(R.string.Select_Type)
                        : activity.getSelectedTypeNames());
    }
}
