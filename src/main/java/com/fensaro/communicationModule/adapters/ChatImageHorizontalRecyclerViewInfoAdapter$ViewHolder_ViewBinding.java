/*
 * Binds the two views of a thumbnail row holder from its inflated item view and clears them on
 * unbind. ButterKnife.bind in the holder's constructor reaches this class by the holder's nested
 * binary name followed by _ViewBinding.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target;

  public ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding(
      ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, ButterKnife throws, and the quoted
    // field description appears in the message.
    target.linearChatImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.linearChatImagePreviewContainer, "field 'linearChatImagePreviewContainer'", LinearLayout.class);
    target.imgContentChat = Utils.findRequiredViewAsType(source, R.id.imgContentChat, "field 'imgContentChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target = this.target;
    // Unbind may run only once. The first call nulls target, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearChatImagePreviewContainer = null;
    target.imgContentChat = null;
  }
}
