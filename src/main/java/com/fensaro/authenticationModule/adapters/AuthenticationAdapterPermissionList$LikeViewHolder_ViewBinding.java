/*
 * Binds the six view fields of a LikeViewHolder to the children of an inflated row, and later
 * clears them. The constructor looks up each id in the source view and casts it to the field's
 * type. It fails if an id is absent. unbind nulls the same fields and drops its own reference, so
 * it may run only once per binding.
 */
package com.fensaro.authenticationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding implements Unbinder {
  /**
   * This field is held until unbind runs; null afterwards marks the binding as cleared.
   */
  private AuthenticationAdapterPermissionList.LikeViewHolder target;

  public AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding(AuthenticationAdapterPermissionList.LikeViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class; the quoted text names the field in that error.
    target.imgImageBackground = Utils.findRequiredViewAsType(source, R.id.imgImageBackground, "field 'imgImageBackground'", CircleImageView.class);
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.lytChecked = Utils.findRequiredViewAsType(source, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    target.txtPermissionName = Utils.findRequiredViewAsType(source, R.id.txtPermissionName, "field 'txtPermissionName'", TextView.class);
    target.txtPermissionDescription = Utils.findRequiredViewAsType(source, R.id.txtPermissionDescription, "field 'txtPermissionDescription'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationAdapterPermissionList.LikeViewHolder target = this.target;
    // A second call arrives here with target already null, so it throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImageBackground = null;
    target.imgImage = null;
    target.lytChecked = null;
    target.txtPermissionName = null;
    target.txtPermissionDescription = null;
    target.lytParent = null;
  }
}
