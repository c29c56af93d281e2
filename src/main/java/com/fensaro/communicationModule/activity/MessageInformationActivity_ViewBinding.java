/*
 * Connects MessageInformationActivity's view fields to the views with matching IDs under a given
 * root, and clears them again on unbind. Each typed lookup uses ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field when the view is missing or
 * has another type. So a layout change that drops or retypes an ID fails at bind time rather than
 * later. ButterKnife.bind in the activity's onCreate, right after setContentView, is what lets
 * these lookups find their views.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class MessageInformationActivity_ViewBinding implements Unbinder {
    private MessageInformationActivity target;

    /**
     * Every lookup searches below source, so source must already hold the inflated activity
     * layout.
     */
    public MessageInformationActivity_ViewBinding(MessageInformationActivity target, View source) {
        this.target = target;

        // Each ID must exist in that layout; there is no optional lookup here, so all nineteen of
        // these fields are required.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
        target.rlFileContainer = Utils.findRequiredViewAsType(source, R.id.rlFileContainer, "field 'rlFileContainer'", RelativeLayout.class);
        target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
        target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'", TextView.class);
        // txtChatMessage must be an EmojiTextView, not a plain TextView, or the type check fails.
        target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
        target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
        target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
        target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
        target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
        target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
        target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
        target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
        target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
        target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
        target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
        // viewBlur is declared as a plain View, so it uses findRequiredView with no type check.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
        target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageInformationActivity target = this.target;
        // Unbinding twice throws, and the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity keeps no references to the old view
        // tree; any field added to the binder must be cleared here too.
        target.toolbar = null;
        target.recyclerViewUserList = null;
        target.rlFileContainer = null;
        target.rlImageContainer = null;
        target.txtChatConversationDate = null;
        target.txtChatMessage = null;
        target.txtChatDate = null;
        target.imgMessageStatus = null;
        target.linearMessageContainer = null;
        target.imgChatMessageContent = null;
        target.ivDownloadIcon = null;
        target.ivFileDownloadIcon = null;
        target.ivFileDownloadIconRing = null;
        target.progressBarSmall = null;
        target.cvFileTypeBg = null;
        target.tvFileTypeName = null;
        target.viewBlur = null;
        target.txtTypingUserName = null;
        target.imgTypingStatus = null;
    }
}
