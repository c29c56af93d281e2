/*
 * Handles a tap on the select-all users checkbox on the inquiry dashboard. It clears
 * selectedUsers, refills it from userBeans when the box is checked, refreshes the user adapter,
 * and sets the label to the selected names or the Select_Users prompt.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

class SelectAllUserClickListener  implements View.OnClickListener {
    final InquiryDashboardActivity activity;

    SelectAllUserClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starting from an empty list makes the selection follow the checkbox rather than the
        // previous picks.
        activity .selectedUsers.clear();
        if (activity.cbSelectAllUser.isChecked()) {
            activity.selectedUsers.addAll(activity.userBeans);
            for (int i=0; i<activity.userBeans.size(); i++) {

                if (!activity.selectedUsers.contains(activity.userBeans.get(i).getId())) {
                    activity.selectedUsers.add(activity.userBeans.get(i));
                }else
                    activity .selectedUsers.clear();

                Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedUserIds==" + activity.getUserIds());
            }
        } else {
            // When the box is unchecked, the cached user ID text is emptied along with the cleared
            // selection.
            activity.userIdsText = "";

        }
        // The refresh makes UserAdapterBinder re-check each row against selectedUsers.
        activity.userAdapter.notifyDataSetChanged();
        activity.txtUser.setText(activity.getUserNames().isEmpty() ? activity.getResources().getString(R.string.Select_Users) : activity.getUserNames());

    }
}
