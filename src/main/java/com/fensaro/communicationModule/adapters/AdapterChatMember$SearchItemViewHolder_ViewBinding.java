/*
 * Fills the six view fields of an AdapterChatMember.SearchItemViewHolder from a chat member row
 * and clears them again. The constructor keeps the holder and looks up each view by id in the
 * source view, cast to the field's type. unbind drops the stored holder before nulling its fields,
 * so a second unbind call throws instead of running twice.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterChatMember$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterChatMember.SearchItemViewHolder target;

  public AdapterChatMember$SearchItemViewHolder_ViewBinding(
      AdapterChatMember.SearchItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or its
    // view has another class, so the row layout must hold all six ids.
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
    target.selectorView = Utils.findRequiredView(source, R.id.selectorView, "field 'selectorView'");
    target.ivMemberDelete = Utils.findRequiredViewAsType(source, R.id.ivMemberDelete, "field 'ivMemberDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChatMember.SearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
    target.selectorView = null;
    target.ivMemberDelete = null;
  }
}
