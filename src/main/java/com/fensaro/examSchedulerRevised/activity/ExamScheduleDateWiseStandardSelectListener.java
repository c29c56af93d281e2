/*
 * Handles the confirm tap of the standard picker on the date-wise list. It copies the adapter's
 * checked standard ids into the activity, writes their names or an all-standards label into the
 * field, and closes the dialog. It then resets the filters and reloads the classes for the
 * selected department.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.StandardObject;
import com.school365.csi.R;

import java.util.List;

class ExamScheduleDateWiseStandardSelectListener implements View.OnClickListener {

    final List<StandardObject> standards;

    final ExamScheduleDateWiseListActivity activity;

    ExamScheduleDateWiseStandardSelectListener(ExamScheduleDateWiseListActivity activity, List<StandardObject> standards) {
        this.activity = activity;
        this.standards = standards;

    }

    @Override
    public void onClick(View v) {
        // With no adapter or a null selection nothing happens at all, not even the filter reset.
        if (activity.standardAdapter != null && activity.standardAdapter.getSelectedStandardIds() != null) {
            if (activity.standardAdapter.getSelectedStandardIds().size() > 0) {
                activity.standardIds.clear();
                activity.standardIds.addAll(activity.standardAdapter.getSelectedStandardIds());
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < standards.size(); i++) {
                    if (activity.standardIds.contains("" + standards.get(i).getStandardId())) {
                        // A separator goes before every name and the first one is cut off below: X
                        // and Y give ", X, Y", which becomes "X, Y".
                        builder.append(", ");
                        builder.append(standards.get(i).getStandardName());
                    }
                }
                // At least as many ids as there are standards counts as all of them.
                if (activity.standardIds.size() >= standards.size()) {
                    activity.etExamSelectStandard.setText(activity.getString(R.string.allStandard));
                } else {
                    builder.replace(0, 2, "");
                    activity.etExamSelectStandard.setText(builder.toString());
                }
                activity.dialog.cancel();
            } else {
                Toast.makeText(activity.activity, activity.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            }
            // Runs even when the pick was empty and the dialog stayed open.
            activity.resetFilters();
            activity.filterClasses(activity.selectedDepartment);
        }
    }

}
