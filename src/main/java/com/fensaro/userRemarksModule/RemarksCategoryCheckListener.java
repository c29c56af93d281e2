/*
 * Keeps the activity's selectedCategories in step with one category checkbox, then syncs the
 * select-all checkbox and the category summary text. RemarksCategoryBinder creates one per bound
 * row, tying it to that row's bean.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.school365.csi.R;

class RemarksCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RemarksCategoryBinder parent;
    final UserRemarkTypeCategoryModel.CategoriesBean bean;
    RemarksCategoryCheckListener(RemarksCategoryBinder parent, UserRemarkTypeCategoryModel.CategoriesBean bean) {
        this.parent = parent; this.bean = bean;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains guards keep the list free of duplicates, so repeated events change
            // nothing.
            if (!parent.activity.selectedCategories.contains(bean))
                parent.activity.selectedCategories.add(bean);
            Log.d(RemarksListFacultyAdminActivity.TAG, "onCheckedChanged: selectedCategoryIds==" + parent.activity.getSelectedCategoryIds());
        } else {
            if (parent.activity.selectedCategories.contains(bean))
                parent.activity.selectedCategories.remove(bean);
            Log.d(RemarksListFacultyAdminActivity.TAG, "onCheckedChanged: selectedCategoryIds==" + parent.activity.getSelectedCategoryIds());
        }
        // Select-all is checked only when the counts match, e.g. 5 of 5 categories. With 4 of 5 it
        // is unchecked. The comparison holds because the guards above prevent duplicates.
        parent.activity.cbSelectAllCategory.setChecked(
                parent.activity.selectedCategories.size() == parent.activity.categoryList.size());
        // When no names are selected, the select_category placeholder is shown instead.
        parent.activity.txtCategory.setText(
                parent.activity.getSelectedCategoryNames().isEmpty()
                        ? parent.activity.getResources().getString(R.string.select_category)
                        : parent.activity.getSelectedCategoryNames());
    }
}
