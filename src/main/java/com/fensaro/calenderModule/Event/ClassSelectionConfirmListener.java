/*
 * Confirm handler for the multi-select standard dialog: it copies the adapter's checked ids into
 * AddEvent.selectedStandardIds, writes their titles or the all-standards label into standardField,
 * and closes the dialog. With nothing checked it shows a toast and leaves the dialog open. Unless
 * the adapter or its selection is null, it ends by refreshing standards for the selected
 * department.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.List;

class ClassSelectionConfirmListener implements View.OnClickListener {
        final AddEvent activity;
        final List classes;

        ClassSelectionConfirmListener(AddEvent activityObj, List classes) {
            this.activity = activityObj;
            this.classes = classes;
        }

        public void onClick(View view) {
            if (activity.standardAdapter == null || activity.standardAdapter.getSelectedStandardIds() == null) {
                return;
            }
            if (activity.standardAdapter.getSelectedStandardIds().size() > 0) {
                activity.selectedStandardIds.clear();
                activity.selectedStandardIds.addAll(activity.standardAdapter.getSelectedStandardIds());
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < classes.size(); i++) {
                    // Ids are kept as strings, so each item's value is turned into a string before
                    // the contains check.
                    if (activity.selectedStandardIds.contains("" + ((AddEvent.StandardItem) classes.get(i)).getValue())) {
                        builder.append(", ");
                        builder.append(((AddEvent.StandardItem) classes.get(i)).getTitle());
                    }
                }
                if (activity.selectedStandardIds.size() >= classes.size()) {
                    activity.standardField.setText(activity.getString(R.string.allStandard));
                } else {
                    // Each title was prefixed with ", ", so removing the first two characters
                    // turns ", A, B" into "A, B".
                    builder.replace(0, 2, "");
                    activity.standardField.setText(builder.toString());
                }
                activity.selectionDialog.cancel();
            } else {
                Toast.makeText(activity, activity.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            }
            AddEvent.refreshStandards(activity,activity.selectedDepartment);
        }
    }
