/*
 * Wires the row holder used by the leave history list to its child views, and later releases them.
 * The constructor looks up each required view in the inflated row by id and stores it, typed, in
 * the holder's matching field. Unbind drops the holder and nulls every field. The constructor must
 * run first, and unbind may run only once per instance.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.Utils.ExpandableTextView;
import com.school365.csi.R;

public class LeaveHistoryListAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private LeaveHistoryListAdapter.LeaveHistoryHolder target;

  /**
   * If any id is absent from source, or its view is not of the requested class, the ButterKnife
   * lookup throws. The quoted field text names the failing field in the message. Fields assigned
   * before that point stay set.
   */
  public LeaveHistoryListAdapter$LeaveHistoryHolder_ViewBinding(LeaveHistoryListAdapter.LeaveHistoryHolder target,
      View source) {
    this.target = target;

    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    // The reason and remark views are looked up as ExpandableTextView, so the layout must use that
    // class for these ids, not a plain TextView.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryListAdapter.LeaveHistoryHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.txtStatus = null;
    target.imgStatus = null;
    target.textViewOptions = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.txtLeaveStatus = null;
  }
}
