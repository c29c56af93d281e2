/*
 * Binds the pending-leave row's view fields to child views of an inflated row layout, and clears
 * them again. The constructor looks up each view by id and stores it into the matching field of
 * the holder. unbind() later sets those same fields back to null. It may run only once per
 * binding.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.Utils.ExpandableTextView;
import com.school365.csi.R;

/**
 * Each instance is tied to one LeavePendingViewHolder for as long as it stays bound.
 */
public class FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is nulled in unbind(), and that null is what marks the binding
     * as spent.
     */
    private FacultyLeavePendingListAdapter.LeavePendingViewHolder target;

    /**
     * Called with the holder and its row view. Each lookup is a required one, so a layout lacking
     * any of these ids, or holding a view of another type, fails here when the row is built rather
     * than later when it is bound.
     */
    public FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(FacultyLeavePendingListAdapter.LeavePendingViewHolder target, View source) {
        this.target = target;

        // The string arguments name the field, which identifies it in the error raised when a
        // required view is missing.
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
        target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
        target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
        target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
        target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
        target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
        target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
        target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
        target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
        target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
        target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
        target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyLeavePendingListAdapter.LeavePendingViewHolder target = this.target;
        // A second unbind() call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the holder is no longer reachable from this binding
        // even though the fields below are still being cleared.
        this.target = null;

        // Nulling every view field lets the row's views be collected while the holder object
        // itself may still be referenced. Any later access to these fields then gets null.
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
        target.valueContainer1 = null;
        target.btnApprove = null;
        target.btnReject = null;
        target.txtStatus = null;
        target.constraintCard1 = null;
        target.txtLeaveCount = null;
        target.txtDay = null;
        target.viewResult = null;
        target.txtSandwichLeaveInstruction = null;
        target.txtLeaveReasonData = null;
        target.txtAttachment = null;
    }
}
