/*
 * Fills the four view fields of AdapterSearchAddRemarksUserslist.SearchItemViewHolder from a row
 * view by id, and clears them again on unbind. The constructor runs through ButterKnife.bind in
 * the holder's constructor.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchAddRemarksUserslist.SearchItemViewHolder target;

  public AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding(
      AdapterSearchAddRemarksUserslist.SearchItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchAddRemarksUserslist.SearchItemViewHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
  }
}
