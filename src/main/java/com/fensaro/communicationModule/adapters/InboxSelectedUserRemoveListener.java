/*
 * Click handler for a selected-user row's remove icon. It passes the captured user to the owning
 * adapter's onUserRemovedListener, which it reaches through the holder.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;

import com.fensaro.model.SearchUserResultInChatModule;

class InboxSelectedUserRemoveListener implements View.OnClickListener {
    final InboxSelectedUserAdapter.InboxSelectUserViewHolder holder;
    final SearchUserResultInChatModule.DataBean bean;

    InboxSelectedUserRemoveListener(InboxSelectedUserAdapter.InboxSelectUserViewHolder holder, SearchUserResultInChatModule.DataBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be set after the row is bound.
        holder.getOwnerAdapter().onUserRemovedListener.onUserRemoved(bean);
    }
}
