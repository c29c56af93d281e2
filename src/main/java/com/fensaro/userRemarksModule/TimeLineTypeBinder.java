/*
 * Binds one type bean to a checkbox row on the timeline screen. The row shows the name, is checked
 * when the bean is in selectedTypes, and gets a fresh TimeLineTypeCheckListener for this bean.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.UserRemarkTypeCategoryModel;

/**
 * Binds type items to checkbox.
 */
class TimeLineTypeBinder
        implements SelectRoleAdapter.RoleBinder<UserRemarkTypeCategoryModel.TypesBean> {

    final RemarkTimeLineActivity activity;

    TimeLineTypeBinder(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(
            SelectRoleAdapter.SelectRoleViewHolder<UserRemarkTypeCategoryModel.TypesBean> holder,
            UserRemarkTypeCategoryModel.TypesBean typeBean,
            int position) {

        holder.checkBox.setText(typeBean.getName());

        // The listener is detached before the checked state is set, so restoring the state does
        // not fire a listener left from an earlier bind and alter selectedTypes.
        holder.checkBox.setOnCheckedChangeListener(null);

        if (activity.selectedTypes.contains(typeBean)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(
                new TimeLineTypeCheckListener(this, typeBean));
    }
}
