/*
 * Opens the member action menu for a row of ClassroomMembersAdapter and titles its make-admin item
 * according to the member's current admin flag. Clicks on menu items go to MemberListMenuListener,
 * which reads this listener's adapter and position.
 */
package com.fensaro.classroom.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.school365.csi.R;

class MemberMenuClickListener implements View.OnClickListener {
    final ClassroomMembersAdapter adapter;
    final int position;

    MemberMenuClickListener(ClassroomMembersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(this.adapter.context, v);
        popup.setOnMenuItemClickListener(new MemberListMenuListener(this));
        popup.inflate(R.menu.menu_member);
        MenuItem makeAdmin = popup.getMenu().findItem(R.id.item_makeadmin);
        // A flag of exactly "0" offers to make the member an admin; any other value relabels the
        // same item_makeadmin item as a remove action. For example, with name Sam and flag "0",
        // the title is the memberListMake string, then "Sam", then the memberListAdmin string.
        if (this.adapter.members.get(this.position).getAdminFlag().equals("0")) {
            makeAdmin.setTitle(this.adapter.context.getString(R.string.memberListMake) + " " + this.adapter.members.get(this.position).getName() + " " + this.adapter.context.getString(R.string.memberListAdmin));
        } else {
            makeAdmin.setTitle(this.adapter.context.getString(R.string.memberListRemove) + " " + this.adapter.members.get(this.position).getName() + " " + this.adapter.context.getString(R.string.memberListAdmin));
        }
        popup.show();
    }
}
