/*
 * Looks up every view of an inbox topic row inside the given root view by resource id and stores
 * it in the matching field of the view holder, then sets those fields back to null in unbind. Each
 * lookup is required, so a layout that lacks one of the ids, or holds a view of another type under
 * it, makes construction fail instead of leaving a field null. unbind works once per binding
 * object.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
    private AdapterInboxTopicsUser.InboxTopicUserViewHolder target;

    public AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding(AdapterInboxTopicsUser.InboxTopicUserViewHolder target, View source) {
        this.target = target;

        target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'", EmojiTextView.class);
        target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EmojiTextView.class);
        target.txtUserMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'txtUserMessage'", EmojiTextView.class);
        // The field name and the id differ here: txtNumberOfComment is filled from
        // R.id.txtUserDetails, and the adapter writes the member summary into it.
        target.txtNumberOfComment = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtNumberOfComment'", TextView.class);
        target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
        target.txtUnreadCount = Utils.findRequiredViewAsType(source, R.id.txtUnreadCount, "field 'txtUnreadCount'", TextView.class);
        target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txtMessageTime, "field 'txtMessageTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterInboxTopicsUser.InboxTopicUserViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so this binding no longer holds the
        // holder after the call.
        this.target = null;

        target.txtTopicLogo = null;
        target.txtRoles = null;
        target.txtUserName = null;
        target.txtUserMessage = null;
        target.txtNumberOfComment = null;
        target.llMainContainer = null;
        target.txtUnreadCount = null;
        target.txtMessageTime = null;
    }
}
