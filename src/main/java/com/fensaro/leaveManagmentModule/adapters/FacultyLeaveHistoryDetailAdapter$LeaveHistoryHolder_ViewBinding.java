/*
 * Binds the view references of a LeaveHistoryHolder to the views with matching ids in a leave
 * history card, and clears them on unbind. ButterKnife.bind in the holder constructor finds this
 * class by the holder's class name plus "_ViewBinding". Each field is looked up in the row view
 * and cast to the field's type. A missing id, or a view of another type, stops binding with an
 * exception that names the field.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.Utils.ExpandableTextView;
import com.school365.csi.R;

public class FacultyLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target;

  /**
   * Runs once per holder, from its constructor, before the adapter binds any data, so every field
   * is set by the time onBindViewHolder reads it.
   */
  public FacultyLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding(
      FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target, View source) {
    this.target = target;

    // Lookups search only inside source, the card's root view, so each holder gets the views of
    // its own card.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
    target.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    // The reason and remark views must be ExpandableTextView in the layout, not plain TextView, or
    // the type check fails.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    // viewResult must be a LinearLayout here, and the adapter sets its background colour per
    // status.
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
    // The adapter shows or hides the approved-by container and its text by status. They must still
    // exist in every card layout, because these lookups are required.
    target.linearApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearApprovedByDataContainer, "field 'linearApprovedByDataContainer'", LinearLayout.class);
    target.txtApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtApprovedByData, "field 'txtApprovedByData'", TextView.class);
  }

  /**
   * target is read before this.target is cleared, so the fields can still be nulled afterwards.
   * Calling unbind twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the card's views.
    target.imgStatus = null;
    target.textViewOptions = null;
    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtMobileNumberValue = null;
    target.otherDataCard = null;
    target.txtLeaveGroupValue = null;
    target.txtPartialLeaveValue = null;
    target.txtReasonValue = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.txtStatus = null;
    target.constraintCard1 = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.txtLeaveStatus = null;
    target.viewResult = null;
    target.txtSandwichLeaveInstruction = null;
    target.txtLeaveReasonData = null;
    target.txtAttachment = null;
    target.linearApprovedByDataContainer = null;
    target.txtApprovedByData = null;
  }
}
