/*
 * Connects an infrastructure row holder to its thumbnail and its small attachment type icon.
 * ButterKnife.bind in the holder's constructor creates this class, which looks up each view by id
 * and throws if one is missing or has another type. unbind clears both references.
 */
package com.fensaro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InstituteInfraAdapter$InfrastructureViewHolder_ViewBinding implements Unbinder {
  private InstituteInfraAdapter.InfrastructureViewHolder target;

  public InstituteInfraAdapter$InfrastructureViewHolder_ViewBinding(
      InstituteInfraAdapter.InfrastructureViewHolder target, View source) {
    this.target = target;

    target.img_InstituteInfra = Utils.findRequiredViewAsType(source, R.id.img_InstituteInfra, "field 'img_InstituteInfra'", ImageView.class);
    target.img_AttachementIconType = Utils.findRequiredViewAsType(source, R.id.img_AttachementIconType, "field 'img_AttachementIconType'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    InstituteInfraAdapter.InfrastructureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteInfra = null;
    target.img_AttachementIconType = null;
  }
}
