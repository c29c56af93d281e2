package com.fensaro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

/**
 * Binds the password change screen's views; the save button calls onViewClicked (debounced).
 */
public class AuthenticationPasswordChange_ViewBinding implements Unbinder {
    private AuthenticationPasswordChange target;
    private View saveView;

    public AuthenticationPasswordChange_ViewBinding(AuthenticationPasswordChange target, View source) {
        this.target = target;
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", TextInputLayout.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", TextInputLayout.class);
        View view = Utils.findRequiredView(source, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave' and method 'onViewClicked'");
        target.btPasswordChangeSave = Utils.castView(view, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new PasswordChangeClickListener(this, target));
        target.progressbarPasswordChange = Utils.findRequiredViewAsType(source, R.id.progressbarPasswordChange, "field 'progressbarPasswordChange'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AuthenticationPasswordChange target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edtNewPassword = null;
        target.edtConfirmPassword = null;
        target.btPasswordChangeSave = null;
        target.progressbarPasswordChange = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
