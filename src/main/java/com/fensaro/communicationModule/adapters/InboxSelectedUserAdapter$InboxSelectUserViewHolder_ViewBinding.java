/*
 * Binds the three views of an InboxSelectedUserAdapter row holder, looking up each id in source
 * and casting it, and clears the fields on unbind. The constructor fails if a view is missing.
 * unbind works once and throws on a second call because target is then null.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding implements Unbinder {
  private InboxSelectedUserAdapter.InboxSelectUserViewHolder target;

  public InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding(
      InboxSelectedUserAdapter.InboxSelectUserViewHolder target, View source) {
    this.target = target;

    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboxSelectedUserAdapter.InboxSelectUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a later unbind is rejected.
    this.target = null;

    target.txtUserName = null;
    target.imgUserImage = null;
    target.ivRemove = null;
  }
}
