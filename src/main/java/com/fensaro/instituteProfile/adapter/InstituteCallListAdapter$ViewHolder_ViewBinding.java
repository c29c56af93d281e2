/*
 * Connects a call-list row holder to its number text and call icon. ButterKnife.bind in the
 * holder's constructor creates this class, which looks up each view by id and throws if one is
 * missing or has another type. unbind clears both references.
 */
package com.fensaro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InstituteCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstituteCallListAdapter.ViewHolder target;

  public InstituteCallListAdapter$ViewHolder_ViewBinding(InstituteCallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtInstituteNum = Utils.findRequiredViewAsType(source, R.id.txtInstituteNum, "field 'txtInstituteNum'", TextView.class);
    target.imgCallButtonClick = Utils.findRequiredViewAsType(source, R.id.imgCallButtonClick, "field 'imgCallButtonClick'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteCallListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstituteNum = null;
    target.imgCallButtonClick = null;
  }
}
