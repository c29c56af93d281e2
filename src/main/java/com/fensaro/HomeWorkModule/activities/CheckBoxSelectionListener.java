/*
 * Click listener for rows of the selection adapter's section list, keeping its selectedSubjectIds
 * collection in step with the checkboxes. Row 0 stands for all sections, so data rows sit one past
 * their section index; ids are stored as strings built from each section's getIdLabel value.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles section selection; position 0 is the "select all" entry.
 */
class CheckBoxSelectionListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final int position;
    final CheckBox checkBox;

    CheckBoxSelectionListener(AddHomeWorkActivity.SelectionAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {

        if (position == 0) {
            // Select-all clears first, then refills with every section id only if the box is now
            // checked, so unchecking it empties the selection.
            adapter.selectedSubjectIds.clear();
            if (checkBox.isChecked()) {
                for (int i = 0; i < adapter.sections.size(); i++) {
                    adapter.selectedSubjectIds.add("" + adapter.sections.get(i).getIdLabel());
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Row position maps to section index position minus 1, e.g. row 3 is section 2; its id
            // is removed if present, otherwise added.
            if (adapter.selectedSubjectIds.contains("" + adapter.sections.get(position - 1).getIdLabel())) {
                adapter.selectedSubjectIds.remove("" + adapter.sections.get(position - 1).getIdLabel());
            } else {
                adapter.selectedSubjectIds.add("" + adapter.sections.get(position - 1).getIdLabel());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
