/*
 * Rebuilds the selected classes from the select-all box. It clears them, adds every loaded class
 * when the box is checked, then refreshes the rows and the label.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.school365.csi.R;

class SelectAllClassClickListener2 implements View.OnClickListener {
    final MaterialStoreListActivity activity;
    SelectAllClassClickListener2(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps a checked click from adding duplicates.
        activity.selectedClasses.clear();

        if (activity.cbSelectAllClass.isChecked()) {
            activity.selectedClasses.addAll(activity.classList);
        }

        activity.roleAdapter.notifyDataSetChanged();
        activity.txtClassList.setText(activity.getClassNames().isEmpty() ? activity.getResources().getString(R.string.select_class) : activity.getClassNames());
    }
}
