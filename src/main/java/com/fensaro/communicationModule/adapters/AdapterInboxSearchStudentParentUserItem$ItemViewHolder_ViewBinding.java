/*
 * Fills the four view fields of an AdapterInboxSearchStudentParentUserItem.ItemViewHolder from a
 * student or parent search row and clears them again. The constructor keeps the holder and finds
 * each view by id in the source view, cast to the field's type. unbind nulls its stored holder
 * first, so a second call throws.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterInboxSearchStudentParentUserItem$ItemViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxSearchStudentParentUserItem.ItemViewHolder target;

  public AdapterInboxSearchStudentParentUserItem$ItemViewHolder_ViewBinding(
      AdapterInboxSearchStudentParentUserItem.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // class.
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassRoleName = Utils.findRequiredViewAsType(source, R.id.txtClassRoleName, "field 'txtClassRoleName'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInboxSearchStudentParentUserItem.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserImage = null;
    target.txtUserName = null;
    target.txtClassRoleName = null;
    target.llMainContainer = null;
  }
}
