/*
 * OK handler for the standard picker of SendVoiceMessageActivity. It copies the adapter's selected
 * ids into the activity, writes a label into the dropdown and closes the dialog. With no selection
 * it only shows a toast and leaves the dialog open. In both cases it then reloads classes for the
 * selected department.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.StandardObject;
import com.school365.csi.R;

import java.util.List;

class StandardSelectListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;
    final List standardList;

    StandardSelectListener(SendVoiceMessageActivity activity, List list) {
        this.activity = activity;
        this.standardList = list;

    }

    @Override
    public void onClick(View v) {
        // When the adapter or its selection is null, nothing happens at all, not even the class
        // reload.
        if (activity.standardAdapter != null && activity.standardAdapter.getSelectedStandards() != null) {
            if (activity.standardAdapter.getSelectedStandards().size() > 0) {
                activity.selectedStandardIds.clear();
                activity.selectedStandardIds.addAll(activity.standardAdapter.getSelectedStandards());
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < standardList.size(); i++) {
                    // Ids are compared as strings, so each standard id is turned into text first.
                    // For example, standards A(1), B(2) and C(3) with selected ids {"1","3"} build
                    // ", A, C".
                    if (activity.selectedStandardIds.contains("" + ((StandardObject) standardList.get(i)).getStandardId())) {
                        stringBuilder.append(", ");
                        stringBuilder.append(((StandardObject) standardList.get(i)).getStandardName());
                    }
                }

                // When as many ids are selected as there are standards, the all-standards label is
                // shown instead of listing names.
                if (activity.selectedStandardIds.size() >= standardList.size()) {
                    activity.txtDropDownStandard.setText(activity.getString(R.string.allStandard));
                } else {
                    // For example, ", A, C" becomes "A, C" here.
                    stringBuilder.replace(0, 2, ""); //removing unwanted comma and space
                    activity.txtDropDownStandard.setText(stringBuilder.toString());
                }

                activity.alertDialog.cancel();
            } else {
                Toast.makeText(activity.activity, activity.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            }
            activity.loadClasses(activity.selectedDepartment);
        }
    }
}
