/*
 * Row click handler for AdapterChatMember. It reports the member at the bound position to
 * deleteListener, but only while the row's delete icon is GONE and deleteMode is 2.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;

class ChatMemberItemClickListener implements View.OnClickListener {
    final AdapterChatMember member;
    final AdapterChatMember.SearchItemViewHolder holder;
    final int position;

    ChatMemberItemClickListener(AdapterChatMember member, AdapterChatMember.SearchItemViewHolder holder, int position) {
        this.member = member;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.ivMemberDelete.getVisibility() == View.GONE
                && member.deleteMode == 2) {
            if (member.deleteListener == null) return;
            // position is the one captured at bind time and indexes filteredMembers.
            member.deleteListener.onMemberClick(member.filteredMembers.get(position));
        }
    }
}
