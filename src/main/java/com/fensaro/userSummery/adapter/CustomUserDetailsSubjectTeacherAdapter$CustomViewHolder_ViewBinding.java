/*
 * Fills the view fields of a subject-teacher row holder from its inflated row and clears them
 * again on unbind. The constructor runs once per holder, looking up every field by resource id. It
 * uses Utils.findRequiredViewAsType, which throws if the view is absent or has another type, and
 * the quoted field name appears in that error. unbind may be called only once.
 */
package com.fensaro.userSummery.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsSubjectTeacherAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind clears it; a null target marks the binding as already cleared.
   */
  private CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target;

  public CustomUserDetailsSubjectTeacherAdapter$CustomViewHolder_ViewBinding(
      CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup sets the field directly, so the holder's fields must stay non-private for this
    // class to reach them.
    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
    target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    // Here the layout id ll_CallFunction maps to the field llCallFunction.
    target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first, which makes a second
    // unbind throw instead of nulling the fields again.
    CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.txtMobileNo = null;
    target.llClassContainer = null;
    target.hsvClass = null;
    target.imgCall = null;
    target.llCallFunction = null;
  }
}
