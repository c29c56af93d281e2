/*
 * Assigns the five views of a selected-user chip to SelectedUserViewHolder's package-private
 * fields, and clears them on unbind. ButterKnife.bind in the holder constructor finds this class
 * by the holder's binary name with "_ViewBinding" added.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target;

  public AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type. Example: imgUser fails unless the layout's view is a CircleImageView.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.content = null;
    target.container = null;
  }
}
