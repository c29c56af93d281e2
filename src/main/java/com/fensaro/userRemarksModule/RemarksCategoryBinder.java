/*
 * Binds each category checkbox for RemarksListFacultyAdminActivity. The label is the category
 * name, and the check state mirrors whether the bean is in selectedCategories.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.UserRemarkTypeCategoryModel;

class RemarksCategoryBinder implements SelectRoleAdapter.RoleBinder<UserRemarkTypeCategoryModel.CategoriesBean> {
    final RemarksListFacultyAdminActivity activity;
    RemarksCategoryBinder(RemarksListFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void bind(final SelectRoleAdapter.SelectRoleViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> holder,
                     final UserRemarkTypeCategoryModel.CategoriesBean bean, int position) {
        holder.checkBox.setText(bean.getName());
        // The listener left from an earlier bind is removed first. Otherwise setChecked would fire
        // it and add or remove that listener's bean in selectedCategories.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(activity.selectedCategories.contains(bean));
        holder.checkBox.setOnCheckedChangeListener(new RemarksCategoryCheckListener(this, bean));
    }
}
