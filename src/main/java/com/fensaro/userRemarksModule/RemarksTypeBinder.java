/*
 * Each bound checkbox gets a fresh RemarksTypeCheckListener holding this binder and the row's
 * bean. Checkbox changes reach the activity's selectedTypes through that listener.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.UserRemarkTypeCategoryModel;

// RemarksListFacultyAdminActivity
//
// Binds a remark type item and checks it when it is among the selected types.
class RemarksTypeBinder implements SelectRoleAdapter.RoleBinder<UserRemarkTypeCategoryModel.TypesBean> {
    final RemarksListFacultyAdminActivity activity;
    RemarksTypeBinder(RemarksListFacultyAdminActivity a) { this.activity = a; }

    @Override
    public void bind(final SelectRoleAdapter.SelectRoleViewHolder<UserRemarkTypeCategoryModel.TypesBean> holder,
                     final UserRemarkTypeCategoryModel.TypesBean bean, int position) {
        holder.checkBox.setText(bean.getName());
        // Detaching the listener before setting the state keeps the programmatic check from firing
        // a listener left from an earlier bind and altering selectedTypes.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (activity.selectedTypes.contains(bean)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new RemarksTypeCheckListener(this, bean));
    }
}
