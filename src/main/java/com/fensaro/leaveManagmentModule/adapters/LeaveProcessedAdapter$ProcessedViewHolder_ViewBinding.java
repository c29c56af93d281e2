/*
 * Connects each view field of a LeaveProcessedAdapter.ProcessedViewHolder to its view in a card
 * layout, and later clears them. The constructor looks up every field by resource id in the source
 * view. unbind() nulls all the fields, after which this binding cannot be used again.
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

public class LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind() to mark the bindings as cleared.
   */
  private LeaveProcessedAdapter.ProcessedViewHolder target;

  public LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding(
      LeaveProcessedAdapter.ProcessedViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted string names the field in that error.
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    // The reason and remark fields are requested as ExpandableTextView, so the views at those ids
    // must be of that class.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    // remarkCard, otherDataCard and viewResult must be LinearLayout instances in the layout, or
    // the lookup throws.
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveProcessedAdapter.ProcessedViewHolder target = this.target;
    // A second unbind() call finds target already null and fails here rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first is what makes any later unbind() reach the exception above.
      this.target = null;

      // Nulling every view field lets the holder drop its references to the card's views.
      target.textViewOptions = null;
      target.txtSRNO = null;
      target.txtDateValue = null;
      target.txtAppliedOnValue = null;
      target.txtNameValue = null;
      target.txtGrNumberValue = null;
      target.txtClassValue = null;
      target.txtReasonValue = null;
      target.imgStatus = null;
      target.txtRemarkValue = null;
      target.remarkCard = null;
      target.txtStatus = null;
      target.otherDataCard = null;
      target.txtLeaveCount = null;
      target.txtDay = null;
      target.viewResult = null;
      target.txtLeaveStatus = null;
    }
  }
}
