/*
 * Attaches the permission screen's views to an AuthenticationPermissionActivity and later detaches
 * them. The constructor finds each view by id under the given root and stores it in the matching
 * activity field. unbind clears those fields and the held target. Because the target is cleared, a
 * second unbind call throws instead of running twice.
 */
package com.fensaro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.school365.csi.R;

public class AuthenticationPermissionActivity_ViewBinding implements Unbinder {
    private AuthenticationPermissionActivity target;

    /**
     * Each lookup fails with an exception that carries the quoted field description if the id is
     * absent from the root or the view has another type. So the activity's layout must contain all
     * five ids.
     */
    public AuthenticationPermissionActivity_ViewBinding(AuthenticationPermissionActivity authenticationPermissionActivity, View view) {
        this.target = authenticationPermissionActivity;
        authenticationPermissionActivity.rvPremission = Utils.findRequiredViewAsType(view, R.id.rvPremission, "field 'rvPremission'", RecyclerView.class);
        authenticationPermissionActivity.btnContinue = Utils.findRequiredViewAsType(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
        authenticationPermissionActivity.progressbarLogin = Utils.findRequiredViewAsType(view, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
        authenticationPermissionActivity.txtNotNow = Utils.findRequiredViewAsType(view, R.id.txtNotNow, "field 'txtNotNow'", TextView.class);
        authenticationPermissionActivity.pageMessageSmall = Utils.findRequiredViewAsType(view, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a repeated call
        // reaches the throw below.
        AuthenticationPermissionActivity authenticationPermissionActivity = this.target;
        if (authenticationPermissionActivity != null) {
            this.target = null;
            authenticationPermissionActivity.rvPremission = null;
            authenticationPermissionActivity.btnContinue = null;
            authenticationPermissionActivity.progressbarLogin = null;
            authenticationPermissionActivity.txtNotNow = null;
            authenticationPermissionActivity.pageMessageSmall = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
