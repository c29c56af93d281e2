package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.InquiryUserModel;
import com.school365.csi.R;

/**
 * Reacts to one user row's checkbox. The bean is added to or removed from the activity's
 * selectedUsers, and the contains guards prevent duplicates. The select-all checkbox and the user
 * summary label are then updated from the resulting selection.
 */
class UserCheckChangeListener   implements CompoundButton.OnCheckedChangeListener {
    final UserAdapterBinder owner;
    final InquiryUserModel.DataBean bean;

    UserCheckChangeListener(UserAdapterBinder owner, InquiryUserModel.DataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!owner.activity.selectedUsers.contains(bean)) {
                owner.activity.selectedUsers.add(bean);
            }
            Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedUserIds==" + owner.activity.getUserIds());
        } else {
            if (owner.activity.selectedUsers.contains(bean)) {
                owner.activity.selectedUsers.remove(bean);
            }
            Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedUserIds==" + owner.activity.getUserIds());
        }

        // Select-all is ticked only when the selection size equals the number of users, e.g. 4 of
        // 4; 3 of 4 unticks it. setChecked fires no OnClickListener, so this does not rebuild the
        // selection.
        owner.activity.cbSelectAllUser.setChecked(owner.activity.selectedUsers.size() == owner.activity.userBeans.size());

        // An empty names string falls back to the Select_Users prompt.
        owner.activity.txtUser.setText(owner.activity.getUserNames().isEmpty() ?
                owner.activity.getResources().getString(R.string.Select_Users) : owner.activity.getUserNames());
    }
}
