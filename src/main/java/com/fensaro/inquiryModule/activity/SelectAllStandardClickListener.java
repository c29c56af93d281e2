/*
 * Handles a tap on the select-all standards checkbox on the dashboard. The selection list is
 * rebuilt to match the checkbox, and the adapter is refreshed so the row checkboxes follow. The
 * summary label then shows the chosen names, or the select-standard prompt when none are chosen.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

class SelectAllStandardClickListener  implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    SelectAllStandardClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Clearing first means an unchecked box leaves no standards selected, and a checked box
        // starts from empty before every bean is added.
        activity.selectedStandards.clear();
        if (activity.cbSelectAllStandard.isChecked()) {
            activity.selectedStandards.addAll(activity.standardBeans);
            for (int i=0; i<activity.standardBeans.size(); i++) {

                if (!activity.selectedStandards.contains(activity.standardBeans.get(i).getStandard_id())) {
                    activity.selectedStandards.add(activity.standardBeans.get(i));
                }

                Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedTypeIds==" + activity.getStandardIds());
            }
        } else {
            // With nothing selected, the cached standard ID text is emptied as well.
            activity.standardIdsText = "";

        }
        // Rebinding every row makes StandardAdapterBinder re-read selectedStandards and tick or
        // untick each checkbox to match.
        activity.standardAdapter.notifyDataSetChanged();
        activity.txtStandrad.setText(activity.getStandardNames().isEmpty() ? activity.getResources().getString(R.string.selectStandard) : activity.getStandardNames());
    }
}
