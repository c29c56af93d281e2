/*
 * Handles a tap in the sort dialog by comparing the chosen text, ignoring case, with the first two
 * entries of the SortBy array. The first entry sorts by name and tags the sort field 0; the second
 * sorts by roll number and tags it 1. The list is re-sorted only when both audience and adapter
 * exist. The dialog is dismissed after any tap, including a tap on an item that matches neither
 * entry.
 */
package com.fensaro.calenderModule.target;

import android.view.View;
import android.widget.AdapterView;

import com.school365.csi.R;

class SortOptionClickListener implements AdapterView.OnItemClickListener {

    final TargetAudienceActivity activity;

    SortOptionClickListener(TargetAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);

        String[] sortChoices = activity.getResources().getStringArray(R.array.SortBy);

        if (item.equalsIgnoreCase(sortChoices[0])) {

            activity.sortInput.setText(sortChoices[0]);
            activity.sortInput.setTag(0);

            if (activity.audience != null && activity.adapter != null) {
                (activity.adapter).updateItems(activity.sortAudience(true));
            }
        } else if (item.equalsIgnoreCase(sortChoices[1])) {
            activity.sortInput.setText(sortChoices[1]);
            activity.sortInput.setTag(1);

            if (activity.audience != null && activity.adapter != null) {
                (activity.adapter).updateItems(activity.sortAudience(false));
            }
        }
        (activity.sortDialog).dismiss();
    }
}
