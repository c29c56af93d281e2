/*
 * Binds FacultyRemarkDilogClass's fields to the views in its content by id and attaches the only
 * click listener, on the action button. ButterKnife.bind in populateViews creates it. unbind nulls
 * every field, detaches that listener and fails if it is called a second time.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.school365.csi.R;

public class FacultyRemarkDilogClass_ViewBinding implements Unbinder {
    private FacultyRemarkDilogClass target;

    private View approveClickView;

    public FacultyRemarkDilogClass_ViewBinding(final FacultyRemarkDilogClass target, View source) {
        this.target = target;

        // Every lookup here is required: a missing id or a wrong view type fails with the field
        // name in the message, so the dialog's popup_faculty_approve layout must contain all of
        // these views.
        target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
        target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
        target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
        target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
        target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
        target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
        target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
        target.txtSmsAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
        target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
        // Kept as a plain View so one reference fills the Button field and is also stored for
        // detaching its listener in unbind.
        View btnApprove = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
        target.btnApprove = Utils.castView(btnApprove, R.id.btnApprove, "field 'btnApprove'", Button.class);
        approveClickView = btnApprove;
        // The listener is given this binding and the dialog.
        btnApprove.setOnClickListener(new RemarkClickListener(this, target));
        target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
        target.cbSMSPrinciple = Utils.findRequiredViewAsType(source, R.id.cbSMSPrinciple, "field 'cbSMSPrinciple'", CheckBox.class);
    }

    @Override
    public void unbind() {
        FacultyRemarkDilogClass target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDateValue = null;
        target.txtAppliedOnValue = null;
        target.txtNameValue = null;
        target.txtMobileNumberValue = null;
        target.txtLeaveGroupValue = null;
        target.txtPartialLeaveValue = null;
        target.txtReasonValue = null;
        target.txtSmsAvailableValue = null;
        target.edtRemark = null;
        target.valueContainer1 = null;
        target.btnApprove = null;
        target.constraintCard1 = null;
        target.cbSMSPrinciple = null;

        // Detached through the saved view, because target.btnApprove was already nulled above.
        approveClickView.setOnClickListener(null);
        approveClickView = null;
    }
}
