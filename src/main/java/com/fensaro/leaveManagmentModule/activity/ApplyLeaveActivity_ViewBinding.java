/*
 * ButterKnife binder for ApplyLeaveActivity. The constructor finds each required view in source by
 * id, casts it and assigns it to the activity's package-level fields. It also attaches click
 * actions to the from-date field, the to-date field and the apply button, and keeps those three
 * views. unbind clears the fields, detaches the click actions and clears the stored target, so
 * calling it a second time throws.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ApplyLeaveActivity target;

    /**
     * Only these views got click listeners, so only these are kept for removal in unbind.
     */
    private View fromDateView;
    private View toDateView;
    private View submitView;

    public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target, View source) {
        this.target = target;

        View view;
        // In ButterKnife the description text is used in the exception thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
        target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
        fromDateView = view;
        view.setOnClickListener(new ApplyLeaveTapClickAction(this, target));
        target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
        target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
        toDateView = view;
        view.setOnClickListener(new ApplyLeaveViewClickAction(this, target));
        target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
        target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
        target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        submitView = view;
        view.setOnClickListener(new ApplyLeaveButtonClickAction(this, target));
        // The spinnerClassRoom field is bound from the layout id spinner1, not from an id matching
        // its name.
        target.spinnerClassRoom = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinnerClassRoom'", Spinner.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the target's view fields can still be
        // reset.
        ApplyLeaveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.etLeaveApplyFromDate = null;
            target.txtLeaveApplyFromDate = null;
            target.etLeaveApplyToDate = null;
            target.txtLeaveApplyToDate = null;
            target.etLeaveReason = null;
            target.txtLeaveReason = null;
            target.btnApply = null;
            target.spinnerClassRoom = null;
            target.progressbar = null;
            target.viewContainer = null;
            target.rlayout1 = null;

            // Removes the click listeners so the views no longer hold references to this binding
            // or the activity.
            fromDateView.setOnClickListener(null);
            fromDateView = null;
            toDateView.setOnClickListener(null);
            toDateView = null;
            submitView.setOnClickListener(null);
            submitView = null;
        }
    }
}
