/*
 * Binds one user row in the dashboard's SelectRoleAdapter. The checkbox shows the user's name and
 * is ticked when the bean is in selectedUsers. A new UserCheckChangeListener tied to that bean is
 * then attached.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.InquiryUserModel;

class UserAdapterBinder  implements SelectRoleAdapter.RoleBinder<com.fensaro.model.InquiryUserModel.DataBean> {
    final InquiryDashboardActivity activity;

    UserAdapterBinder(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<InquiryUserModel.DataBean> holder, InquiryUserModel.DataBean item, int position) {
        holder.checkBox.setText(item.getName());
        // Removing the old listener first stops the setChecked call below from firing a recycled
        // row's listener and changing the selection for the previous user.
        holder.checkBox.setOnCheckedChangeListener(null); //remove prev listener

        //To display clearly what is selected
        if (activity.selectedUsers.contains(item)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new UserCheckChangeListener(this, item)); //implement new listener
    }
}
