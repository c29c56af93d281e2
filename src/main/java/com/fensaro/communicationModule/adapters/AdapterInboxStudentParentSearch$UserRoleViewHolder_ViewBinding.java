/*
 * Fills the role name and nested list fields of an
 * AdapterInboxStudentParentSearch.UserRoleViewHolder from a role row and clears them on unbind.
 * unbind nulls the stored holder before the fields, so a repeated call throws.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxStudentParentSearch.UserRoleViewHolder target;

  public AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding(
      AdapterInboxStudentParentSearch.UserRoleViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, naming the quoted field.
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.rvRoleList = Utils.findRequiredViewAsType(source, R.id.rvRoleList, "field 'rvRoleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterInboxStudentParentSearch.UserRoleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRoleName = null;
    target.rvRoleList = null;
  }
}
