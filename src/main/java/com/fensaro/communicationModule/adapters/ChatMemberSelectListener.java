/*
 * Click handler that hands one fixed ChatMember to the adapter's deleteListener, doing nothing
 * when no listener is set.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;

import app.chat.socket.data.model.ChatMember;

class ChatMemberSelectListener implements View.OnClickListener {
    final AdapterChatMember member;
    /**
     * The member is captured when the listener is made, not looked up by position.
     */
    final ChatMember item;

    ChatMemberSelectListener(AdapterChatMember member, ChatMember item) {
        this.member = member;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (member.deleteListener != null) {
            member.deleteListener.onMemberClick(item);
        }
    }
}
