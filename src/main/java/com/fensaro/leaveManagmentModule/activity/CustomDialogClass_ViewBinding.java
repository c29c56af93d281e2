/*
 * Binds the dialog's views by id into CustomDialogClass fields and gives the button a click action
 * built from this binding and the dialog; unbind reverses both. It must be built after the layout
 * is inflated, and unbind works once only, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.school365.csi.R;

public class CustomDialogClass_ViewBinding implements Unbinder {
    private CustomDialogClass target;

    private View approveButtonView;

    public CustomDialogClass_ViewBinding(final CustomDialogClass target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the widget has another type,
        // so the layout and these fields must stay in step.
        target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
        target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
        target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
        target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
        target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
        // The raw view is kept so unbind can still remove its listener after the typed field has
        // been nulled.
        approveButtonView = view;
        view.setOnClickListener(new CustomDialogViewClickAction(this, target));
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
        target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomDialogClass target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDateValue = null;
        target.txtNameValue = null;
        target.txtGrNumberValue = null;
        target.txtClassValue = null;
        target.btnApprove = null;
        target.edtRemark = null;
        target.txtReasonValue = null;

        // Removing the listener stops the button from holding the binding and dialog.
        approveButtonView.setOnClickListener(null);
        approveButtonView = null;

    }
}
