/*
 * Looks up the fifteen chat-row views by id inside an inflated message layout and assigns them to
 * the matching fields of the message holder, then sets those fields back to null on unbind. The
 * holder's constructor triggers this through ButterKnife.bind, which finds the class by the
 * holder's nested name plus _ViewBinding. Every lookup is required, so each message layout the
 * adapter inflates must contain all these ids, whether it is a text, image, file or information
 * layout. Otherwise binding throws when the row is created.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomChatMessagesDisplayAdapter.CustomViewHolder target;

  public CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding(
      CustomChatMessagesDisplayAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view is present and casts it to the given class. A
    // view of another type under the same id also fails, with the quoted field description in the
    // message.
    target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
    target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
    target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
    target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
    target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
    target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
    target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
    target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
    target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
    target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
    // viewBlur is declared as a plain View, so only its presence is checked and no cast is made.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
    target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomChatMessagesDisplayAdapter.CustomViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they do not outlive the
    // binding.
    target.txtChatMessage = null;
    target.txtChatDate = null;
    target.txtSenderName = null;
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
