/*
 * Attaches the view fields of InboxChatMainScreenActivity to views in a layout and releases them
 * again. The constructor resolves each listed id against the source view and checks the result
 * against the field's class, including custom classes such as CustomTypingEditText, LoadingDots
 * and ExpandableTextView. It then stores the view on the target. A missing id or a wrong type
 * stops binding with an exception naming the field. unbind nulls the same fields once, and a
 * repeated call throws IllegalStateException.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.Utils.CustomTypingEditText;
import com.fensaro.Utils.LoadingDots;
import com.fensaro.Utils.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.school365.csi.R;

public class InboxChatMainScreenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a non-null value means the bindings are live.
     */
    private InboxChatMainScreenActivity target;

    public InboxChatMainScreenActivity_ViewBinding(InboxChatMainScreenActivity target, View source) {
        this.target = target;

        // Fields are assigned directly onto the target, so each one must be non-private in
        // InboxChatMainScreenActivity, which is in the same package.
        target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.imgGoBack, "field 'imgGoBack'", ImageView.class);
        // txtUserName and txtTopicLogo are bound as androidx.emoji EmojiTextView, so the layout
        // must use that class or a subclass at these ids.
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EmojiTextView.class);
        target.imgMenuChat = Utils.findRequiredViewAsType(source, R.id.imgMenuChat, "field 'imgMenuChat'", ImageView.class);
        target.appBarContainer = Utils.findRequiredViewAsType(source, R.id.appBarContainer, "field 'appBarContainer'", AppBarLayout.class);
        // txtTopic is checked against the project's ExpandableTextView, not a plain TextView.
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", ExpandableTextView.class);
        target.btToggleTextTopic = Utils.findRequiredViewAsType(source, R.id.btToggleTextTopic, "field 'btToggleTextTopic'", ImageView.class);
        target.llTopicContainer = Utils.findRequiredViewAsType(source, R.id.llTopicContainer, "field 'llTopicContainer'", LinearLayout.class);
        // Here the id and the field name differ: img_close_nav fills imgCloseNavigation, and just
        // below, rvTopic fills mRecyclerViewTopic. If either side is renamed, the pair must be
        // kept in step.
        target.imgCloseNavigation = Utils.findRequiredViewAsType(source, R.id.img_close_nav, "field 'imgCloseNavigation'", ImageView.class);
        target.mRecyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'mRecyclerViewTopic'", RecyclerView.class);
        target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'", EmojiTextView.class);
        target.recyclerViewChatMessages = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatMessages, "field 'recyclerViewChatMessages'", RecyclerView.class);
        // etChatMessage must be the project's CustomTypingEditText; a plain EditText at this id
        // would fail the type check.
        target.etChatMessage = Utils.findRequiredViewAsType(source, R.id.etChatMessage, "field 'etChatMessage'", CustomTypingEditText.class);
        target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
        target.linearTypingStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearTypingStatusContainer, "field 'linearTypingStatusContainer'", LinearLayout.class);
        // This is the only binding without a type check. findRequiredView returns a plain View, so
        // viewTypingStatus can be any view class as long as the id exists.
        target.viewTypingStatus = Utils.findRequiredView(source, R.id.viewTypingStatus, "field 'viewTypingStatus'");
        target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
        // The view at this id must be the project's LoadingDots class.
        target.linearTypingAnimation = Utils.findRequiredViewAsType(source, R.id.linearTypingAnimation, "field 'linearTypingAnimation'", LoadingDots.class);
        // This rvUserList is this activity's own field. The same id is also bound by
        // CreateTopicSelectedUsersActivity_ViewBinding, but each lookup runs against its own
        // source view, so the two do not clash.
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.bottomMemberList = Utils.findRequiredViewAsType(source, R.id.bottomMemberList, "field 'bottomMemberList'", CardView.class);
        target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'", ImageView.class);
        // clChatMain needs a ConstraintLayout, and guideline, bound further down, needs a
        // Guideline; both classes come from androidx.constraintlayout.
        target.clChatMain = Utils.findRequiredViewAsType(source, R.id.clChatMain, "field 'clChatMain'", ConstraintLayout.class);
        target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'", TextView.class);
        // The id and the field name must keep this exact spelling, llGropuInfo, on both sides for
        // this lookup to compile.
        target.llGropuInfo = Utils.findRequiredViewAsType(source, R.id.llGropuInfo, "field 'llGropuInfo'", LinearLayout.class);
        target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
        target.ivBottomScroll = Utils.findRequiredViewAsType(source, R.id.ivBottomScroll, "field 'ivBottomScroll'", ImageView.class);
        target.linearChatMessageMainToolBar = Utils.findRequiredViewAsType(source, R.id.linearChatMessageMainToolBar, "field 'linearChatMessageMainToolBar'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgMenuChatCopyMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatCopyMessage, "field 'imgMenuChatCopyMessage'", ImageView.class);
        target.imgMenuChatDetailsMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatDetailsMessage, "field 'imgMenuChatDetailsMessage'", ImageView.class);
        target.linearChatMessageActionPerform = Utils.findRequiredViewAsType(source, R.id.linearChatMessageActionPerform, "field 'linearChatMessageActionPerform'", LinearLayout.class);
        target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
        target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", TextView.class);
        target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
        target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
        target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
        target.imgAttachements = Utils.findRequiredViewAsType(source, R.id.imgAttachements, "field 'imgAttachements'", ImageView.class);
        target.rlChatMessage = Utils.findRequiredViewAsType(source, R.id.rlChatMessage, "field 'rlChatMessage'", RelativeLayout.class);
        target.linearAttachmentCamera = Utils.findRequiredViewAsType(source, R.id.linearAttachmentCamera, "field 'linearAttachmentCamera'", LinearLayout.class);
        target.linearAttachmentGallery = Utils.findRequiredViewAsType(source, R.id.linearAttachmentGallery, "field 'linearAttachmentGallery'", LinearLayout.class);
        target.linearAttachmentDocument = Utils.findRequiredViewAsType(source, R.id.linearAttachmentDocument, "field 'linearAttachmentDocument'", LinearLayout.class);
        target.bottomMemberAttachment = Utils.findRequiredViewAsType(source, R.id.bottomMemberAttachment, "field 'bottomMemberAttachment'", CardView.class);
        // Each lookup is independent, so the order of these lookups only decides which missing
        // view is reported first.
        target.imgSendMessage = Utils.findRequiredViewAsType(source, R.id.imgSendMessage, "field 'imgSendMessage'", ImageView.class);
        target.relativeSendMessage = Utils.findRequiredViewAsType(source, R.id.relativeSendMessage, "field 'relativeSendMessage'", RelativeLayout.class);
        target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
        target.tvNewMessageCount = Utils.findRequiredViewAsType(source, R.id.tvNewMessageCount, "field 'tvNewMessageCount'", TextView.class);
        // This is the last binding. Any new view field needs a lookup here and a matching null
        // assignment in unbind.
        target.rlNotParticipant = Utils.findRequiredViewAsType(source, R.id.rlNotParticipant, "field 'rlNotParticipant'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        InboxChatMainScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset to null here, including viewTypingStatus,
        // so any later access from the activity finds null.
        target.imgGoBack = null;
        target.txtUserName = null;
        target.imgMenuChat = null;
        target.appBarContainer = null;
        target.txtTopic = null;
        target.btToggleTextTopic = null;
        target.llTopicContainer = null;
        target.imgCloseNavigation = null;
        target.mRecyclerViewTopic = null;
        target.txtTopicLogo = null;
        target.recyclerViewChatMessages = null;
        target.etChatMessage = null;
        target.txtTypingUserName = null;
        target.linearTypingStatusContainer = null;
        target.viewTypingStatus = null;
        target.imgMessageStatus = null;
        target.linearTypingAnimation = null;
        target.rvUserList = null;
        target.bottomMemberList = null;
        target.ivChatEmoji = null;
        target.clChatMain = null;
        target.txtChatConversationDate = null;
        target.llGropuInfo = null;
        target.txtUserDetails = null;
        target.ivBottomScroll = null;
        target.linearChatMessageMainToolBar = null;
        target.imgBack = null;
        target.imgMenuChatCopyMessage = null;
        target.imgMenuChatDetailsMessage = null;
        target.linearChatMessageActionPerform = null;
        target.txtSenderName = null;
        target.txtChatMessage = null;
        target.txtChatDate = null;
        target.linearMessageContainer = null;
        target.imgTypingStatus = null;
        target.guideline = null;
        target.imgAttachements = null;
        target.rlChatMessage = null;
        target.linearAttachmentCamera = null;
        target.linearAttachmentGallery = null;
        target.linearAttachmentDocument = null;
        target.bottomMemberAttachment = null;
        target.imgSendMessage = null;
        target.relativeSendMessage = null;
        target.imgCamera = null;
        target.tvNewMessageCount = null;
        target.rlNotParticipant = null;
    }
}
