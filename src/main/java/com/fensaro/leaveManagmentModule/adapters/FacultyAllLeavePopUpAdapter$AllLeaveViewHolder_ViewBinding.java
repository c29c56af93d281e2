/*
 * Looks up the four views of an AllLeaveViewHolder by id inside a row's view, stores them in the
 * holder's fields, and clears those fields on unbind. ButterKnife.bind in the holder constructor
 * finds this class by the holder's class name plus "_ViewBinding" and calls this constructor.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding implements Unbinder {
  private FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target;

  public FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding(
      FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target, View source) {
    this.target = target;

    // viewResult is kept as a plain View. Each lookup fails with an exception naming the field if
    // the id is missing from the row layout.
    target.viewResult = Utils.findRequiredView(source, R.id.viewResult, "field 'viewResult'");
    target.txtAssignedValue = Utils.findRequiredViewAsType(source, R.id.txtAssignedValue, "field 'txtAssignedValue'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txtTotalValue, "field 'txtTotalValue'", TextView.class);
    target.txtLeaveName = Utils.findRequiredViewAsType(source, R.id.txtLeaveName, "field 'txtLeaveName'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewResult = null;
    target.txtAssignedValue = null;
    target.txtTotalValue = null;
    target.txtLeaveName = null;
  }
}
