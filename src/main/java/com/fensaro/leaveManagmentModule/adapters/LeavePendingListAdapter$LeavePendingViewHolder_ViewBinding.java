/*
 * Attaches the pending-leave row holder to its views and detaches them again. The constructor
 * fetches each required child of the row by id, typed as the holder field expects, including the
 * approve and reject buttons. Unbind releases the holder, clears each field and refuses to run
 * twice.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.Utils.ExpandableTextView;
import com.school365.csi.R;

public class LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; a null value marks the bindings as
   * cleared.
   */
  private LeavePendingListAdapter.LeavePendingViewHolder target;

  /**
   * Runs when ButterKnife.bind is called from the holder's constructor. A missing id, or a view of
   * another class, makes the lookup throw and name the field from the quoted text.
   */
  public LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(
      LeavePendingListAdapter.LeavePendingViewHolder target, View source) {
    this.target = target;

    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    // Both buttons must be Button instances in the pending card layout for these lookups to
    // succeed.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeavePendingListAdapter.LeavePendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are nulled, so the instance is marked
    // cleared as soon as the check passes.
    this.target = null;

    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtGrNumberValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
  }
}
