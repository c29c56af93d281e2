/*
 * Opens the member action menu for a row in MemberListAdapter. Choices from the menu are handled
 * by MakeAdminMenuListener, which reads this listener's adapter and position.
 */
package com.fensaro.classroom.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.school365.csi.R;

class AdminMenuClickListener implements View.OnClickListener {
    final MemberListAdapter adapter;
    final int position;

    AdminMenuClickListener(MemberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(this.adapter.context, v);
        popup.setOnMenuItemClickListener(new MakeAdminMenuListener(this));
        popup.inflate(R.menu.menu_member);
        MenuItem makeAdmin = popup.getMenu().findItem(R.id.item_makeadmin);
        // Only an admin flag of exactly "0" shows the make-admin item, titled with the member's
        // name. Any other value, such as "1", hides it.
        if (this.adapter.members.get(this.position).getAdminFlag().equals("0")) {
            makeAdmin.setTitle("Make " + this.adapter.members.get(this.position).getName() + " as an Admin");
        } else {
            makeAdmin.setVisible(false);
        }
        popup.show();
    }
}
