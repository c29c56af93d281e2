/*
 * Binds the two text views of a FacultyViewHolder to the views with matching ids in a leave count
 * row, and clears them on unbind. ButterKnife.bind in the holder constructor finds this class by
 * the holder's class name plus "_ViewBinding".
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding implements Unbinder {
  private FacultyLeaveHistoryListAdapter.FacultyViewHolder target;

  public FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding(
      FacultyLeaveHistoryListAdapter.FacultyViewHolder target, View source) {
    this.target = target;

    target.txtFacultyLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotalValue, "field 'txtFacultyLeaveTotalValue'", TextView.class);
    target.txtFacultyLeaveTotal = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotal, "field 'txtFacultyLeaveTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveHistoryListAdapter.FacultyViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacultyLeaveTotalValue = null;
    target.txtFacultyLeaveTotal = null;
  }
}
