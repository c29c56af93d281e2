/*
 * Handles the menu opened by AdminMenuClickListener by passing the chosen member's user id to the
 * hosting MemberDetailActivity. The make-admin item calls requestMemberAction and the remove item
 * calls requestOwnerAction.
 */
package com.fensaro.classroom.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fensaro.classroom.MemberDetailActivity;
import com.school365.csi.R;

class MakeAdminMenuListener implements PopupMenu.OnMenuItemClickListener {
    final AdminMenuClickListener holder;

    MakeAdminMenuListener(AdminMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The adapter's context must be a MemberDetailActivity, or the cast throws.
            case R.id.item_makeadmin:
                ((MemberDetailActivity) this.holder.adapter.context).requestMemberAction(this.holder.adapter.members.get(this.holder.position).getUserId());
                break;
            case R.id.item_remove:
                ((MemberDetailActivity) this.holder.adapter.context).requestOwnerAction(this.holder.adapter.members.get(this.holder.position).getUserId());
                break;
        }
        // Returns true for any item, so every click counts as handled.
        return true;
    }
}
