/*
 * Handles a pick from the user-search results. It adds the user to selectedUsers unless already
 * present and toasts either way. It then refreshes the selected-user adapter, opens the
 * selected-user panel if closed, and finally closes the picker and clears the search box.
 */
package com.fensaro.userRemarksModule;

import android.widget.Toast;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.school365.csi.R;

// AddUserRemarksFacultyAdminActivity
//
// Called when the user taps a row in the user-search dropdown.
class AddRemarksUserSelectListener implements AdapterSearchAddRemarksUserslist.SearchUserSelectListener {

    final AddUserRemarksFacultyAdminActivity activity;
    AddRemarksUserSelectListener(AddUserRemarksFacultyAdminActivity a) { this.activity = a; }

    @Override
    public void onUserSelected(SearchUserProfile.DataBean user) {
        // contains compares by equals, so picking the same user twice adds nothing and shows the
        // already-selected toast.
        if(!activity.selectedUsers.contains(user)) {
            activity.selectedUsers.add(user);
            Toast.makeText(activity.context,
                    user.getName() + " " + activity.getResources().getString(R.string.IsSelected),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context,
                    user.getName() + " " + activity.getResources().getString(R.string.IsAlreadySelected),
                    Toast.LENGTH_SHORT).show();
        }
        activity.selectedUserAdapter.notifyDataSetChanged();
        // Because of short-circuit &&, toggleExpandArrow runs only when expanded is false. The
        // expand animation starts only if it returns true.
        if (!activity.expanded && activity.toggleExpandArrow(activity.btToggleSelectedUserList))
            AnimationUtils2.expand(activity.lytExpandListSelectedUser,
                    new AddRemarksSelectedUserExpandListener(this));
        activity.pickerHelper.dismiss();
        activity.edtSearchUser.setText("");
    }
}
