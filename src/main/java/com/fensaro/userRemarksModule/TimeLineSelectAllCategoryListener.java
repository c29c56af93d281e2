/*
 * Click action for the select-all category checkbox. It rebuilds selectedCategories from the
 * checkbox state, redraws the rows, and updates the category summary label.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.school365.csi.R;

/**
 * Handles Select All category checkbox toggle.
 */
class TimeLineSelectAllCategoryListener
        implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    TimeLineSelectAllCategoryListener(
            RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The selection is always cleared first, so checking copies in every entry of
        // allCategories and unchecking leaves the selection empty. CompoundButton toggles before
        // it calls its click listener, so isChecked already reads the new state.
        activity.selectedCategories.clear();

        if (activity.cbSelectAllCategory.isChecked()) {
            activity.selectedCategories.addAll(activity.allCategories);
        }

        activity.categoryAdapter.notifyDataSetChanged();

        // An empty selection shows the select_category string instead of a blank label.
        activity.txtCategory.setText(
                activity.getSelectedCategoryNames().isEmpty()
                        ? activity.getResources()
                        .getString(R.string.select_category)
                        : activity.getSelectedCategoryNames());
    }
}
