/*
 * Binds one category bean to a checkbox row on the timeline screen. The row shows the name, takes
 * its checked state from the activity's selectedCategories, and gets a fresh
 * TimeLineCategoryCheckListener for this bean.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.UserRemarkTypeCategoryModel;

/**
 * Binds category items to checkbox.
 */
class TimeLineCategoryBinder
        implements SelectRoleAdapter.RoleBinder<UserRemarkTypeCategoryModel.CategoriesBean> {

    final RemarkTimeLineActivity activity;

    TimeLineCategoryBinder(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(
            SelectRoleAdapter.SelectRoleViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> holder,
            UserRemarkTypeCategoryModel.CategoriesBean categoryBean,
            int position) {

        holder.checkBox.setText(categoryBean.getName());

        // The old listener is removed before setChecked. Otherwise, restoring the stored state
        // would fire the previous listener, which may belong to another bean, and change
        // selectedCategories.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(
                activity.selectedCategories.contains(categoryBean));

        holder.checkBox.setOnCheckedChangeListener(
                new TimeLineCategoryCheckListener(this, categoryBean));
    }
}
