/*
 * Connects the icon and name fields of an AttechmentHolder to views in the attachment row layout,
 * and can clear them once; ButterKnife.bind locates this class by its name.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class HomworkAttachmentAdpter$AttechmentHolder_ViewBinding implements Unbinder {
  private HomworkAttachmentAdpter.AttechmentHolder target;

  public HomworkAttachmentAdpter$AttechmentHolder_ViewBinding(
      HomworkAttachmentAdpter.AttechmentHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the layout lacks the
    // id or the view has the wrong type.
    target.imgAttchmentIcon = Utils.findRequiredViewAsType(source, R.id.imgAttchmentIcon, "field 'imgAttchmentIcon'", ImageView.class);
    target.txtAttechmentName = Utils.findRequiredViewAsType(source, R.id.txtAttechmentName, "field 'txtAttechmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomworkAttachmentAdpter.AttechmentHolder target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttchmentIcon = null;
    target.txtAttechmentName = null;
  }
}
