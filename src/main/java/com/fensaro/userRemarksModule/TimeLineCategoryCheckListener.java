/*
 * Applies one category checkbox change to the timeline screen's selection. It adds or removes the
 * bean in selectedCategories and logs the resulting ids. It then syncs the select-all checkbox and
 * the category summary label with the new selection.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.school365.csi.R;

/**
 * Handles category checkbox change logic.
 */
class TimeLineCategoryCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    final TimeLineCategoryBinder binder;
    final UserRemarkTypeCategoryModel.CategoriesBean categoryBean;

    TimeLineCategoryCheckListener(
            TimeLineCategoryBinder binder,
            UserRemarkTypeCategoryModel.CategoriesBean categoryBean) {

        this.binder = binder;
        this.categoryBean = categoryBean;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {

        // The contains check keeps selectedCategories free of duplicates whatever collection type
        // it is. The size comparison against allCategories below depends on that.
        if (isChecked) {
            if (!binder.activity.selectedCategories.contains(categoryBean)) {
                binder.activity.selectedCategories.add(categoryBean);
            }
            Log.d(RemarkTimeLineActivity.TAG,
                    "onCheckedChanged: selectedCategoryIds==" +
                            binder.activity.getSelectedCategoryIds());
        } else {
            if (binder.activity.selectedCategories.contains(categoryBean)) {
                binder.activity.selectedCategories.remove(categoryBean);
            }
            Log.d(RemarkTimeLineActivity.TAG,
                    "onCheckedChanged: selectedCategoryIds==" +
                            binder.activity.getSelectedCategoryIds());
        }

        // Select-all is checked only when the counts match: for example, 3 of 3 selected checks
        // it, and 2 of 3 clears it. This programmatic setChecked does not trigger
        // TimeLineSelectAllCategoryListener, because that listener is a click listener.
        binder.activity.cbSelectAllCategory.setChecked(
                binder.activity.selectedCategories.size() ==
                        binder.activity.allCategories.size());

        // When getSelectedCategoryNames() returns an empty string, the label falls back to the
        // select_category string, so an empty selection never shows a blank label.
        binder.activity.txtCategory.setText(
                binder.activity.getSelectedCategoryNames().isEmpty()
                        ? binder.activity.getResources()
                        .getString(R.string.select_category)
                        : binder.activity.getSelectedCategoryNames());
    }
}
