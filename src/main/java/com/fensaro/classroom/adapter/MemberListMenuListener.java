/*
 * Handles the menu opened by MemberMenuClickListener by passing the chosen member's user id and
 * the context to the hosting MemberListActivity. The make-admin item calls requestClassDetails and
 * the remove item calls requestMemberInfo.
 */
package com.fensaro.classroom.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fensaro.discussionModule.MemberListActivity;
import com.school365.csi.R;

class MemberListMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MemberMenuClickListener holder;

    MemberListMenuListener(MemberMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The adapter's context must be a MemberListActivity, or the cast throws.
            case R.id.item_makeadmin:
                ((MemberListActivity) this.holder.adapter.context).requestClassDetails(this.holder.adapter.members.get(this.holder.position).getUserId(), this.holder.adapter.context);
                break;
            case R.id.item_remove:
                ((MemberListActivity) this.holder.adapter.context).requestMemberInfo(this.holder.adapter.members.get(this.holder.position).getUserId(), this.holder.adapter.context);
                break;
        }
        // Every item is reported as handled.
        return true;
    }
}
