/*
 * Binds the four views of a CustomMessageInfoUsersAdapter row holder to their ids and clears them
 * again on unbind. The constructor looks up each id in source and casts it to the field's type,
 * failing if a view is missing.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
  private CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target;

  public CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding(
      CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target, View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtDeliveryAtData = Utils.findRequiredViewAsType(source, R.id.txtDeliveryAtData, "field 'txtDeliveryAtData'", TextView.class);
    target.txtSeenAtData = Utils.findRequiredViewAsType(source, R.id.txtSeenAtData, "field 'txtSeenAtData'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtDeliveryAtData = null;
    target.txtSeenAtData = null;
  }
}
