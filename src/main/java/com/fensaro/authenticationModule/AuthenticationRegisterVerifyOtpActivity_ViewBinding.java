/*
 * Binds the OTP screen's views to AuthenticationRegisterVerifyOtpActivity: the constructor finds
 * each required view by id in source, checks its type and stores it on the target. txtResendOtp
 * and btnVerify get debounced click listeners, and both call target.onViewClicked, which tells
 * them apart by id. Those two views are also kept here, so unbind can null the target's fields and
 * then detach their listeners; a second unbind call throws.
 */
package com.fensaro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class AuthenticationRegisterVerifyOtpActivity_ViewBinding implements Unbinder {
    private AuthenticationRegisterVerifyOtpActivity target;

    /**
     * Only the two views that were given listeners are kept, since unbind must reach them after
     * the target's fields are nulled.
     */
    private View txtResendOtpView;
    private View btnVerifyView;

    /**
     * A missing id, or a view of the wrong type, makes the required lookup fail at once with the
     * quoted field description in the error.
     */
    public AuthenticationRegisterVerifyOtpActivity_ViewBinding(final AuthenticationRegisterVerifyOtpActivity target, View source) {
        this.target = target;

        target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
        target.edtEnterOtp = Utils.findRequiredViewAsType(source, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
        // Found as a plain View and stored in txtResendOtpView so it can receive the listener; the
        // cast copy goes to the target field.
        View view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
        target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
        txtResendOtpView = view;
        // Debouncing drops a second tap that arrives before the posted re-enable task runs, so a
        // quick double tap triggers one resend.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
        target.llResendOtpContainer = Utils.findRequiredViewAsType(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
        btnVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressbarVerify = Utils.findRequiredViewAsType(source, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
        target.llEnterOtpContainer = Utils.findRequiredViewAsType(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        AuthenticationRegisterVerifyOtpActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageMessage = null;
        target.pageMessageSmall = null;
        target.edtEnterOtp = null;
        target.txtResendOtp = null;
        target.txtCountTime = null;
        target.llResendOtpContainer = null;
        target.btnVerify = null;
        target.progressbarVerify = null;
        target.llEnterOtpContainer = null;
        target.coordinatorLayout = null;

        // Removing the listeners drops their references to the target activity.
        txtResendOtpView.setOnClickListener(null);
        txtResendOtpView = null;
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
    }
}
