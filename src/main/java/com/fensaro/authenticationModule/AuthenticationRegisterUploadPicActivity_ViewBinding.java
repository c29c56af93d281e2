/*
 * Attaches the upload-picture screen's views and click handling to an
 * AuthenticationRegisterUploadPicActivity, and detaches them again. Three views are clickable:
 * skip, the profile picture and the upload button. Each is found as a plain View, cast into the
 * activity's typed field and kept in this object with its own listener, built from this binding
 * and the activity. The other three views are only looked up and stored. unbind nulls the activity
 * fields, detaches each listener and drops the kept views. It throws on a second call because the
 * target is already null.
 */
package com.fensaro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationRegisterUploadPicActivity_ViewBinding implements Unbinder {
    /**
     * The three clickable views are kept here so that unbind can take their listeners off.
     */
    private View btnUploadPicClickView;
    private View imgProfileClickView;
    private AuthenticationRegisterUploadPicActivity target;
    private View txtSkipClickView;

    public AuthenticationRegisterUploadPicActivity_ViewBinding(AuthenticationRegisterUploadPicActivity authenticationRegisterUploadPicActivity, View view) {
        this.target = authenticationRegisterUploadPicActivity;
        // findRequiredView and castView are called separately because the untyped view is needed
        // both for the typed field and for holding its listener. Either call fails with the quoted
        // description when the id is missing or the type does not match.
        View txtSkipView = Utils.findRequiredView(view, R.id.txtSkip, "field 'txtSkip' and method 'onViewClicked'");
        authenticationRegisterUploadPicActivity.txtSkip = Utils.castView(txtSkipView, R.id.txtSkip, "field 'txtSkip'", TextView.class);
        this.txtSkipClickView = txtSkipView;
        txtSkipView.setOnClickListener(new RegisterUploadPicFirstClickListener(this, authenticationRegisterUploadPicActivity));
        // A view that is only displayed needs one combined find-and-cast call and is not kept for
        // unbinding.
        authenticationRegisterUploadPicActivity.txtUserName = Utils.findRequiredViewAsType(view, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        View imgProfileView = Utils.findRequiredView(view, R.id.imgProfile, "field 'imgProfile' and method 'onViewClicked'");
        authenticationRegisterUploadPicActivity.imgProfile = Utils.castView(imgProfileView, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
        this.imgProfileClickView = imgProfileView;
        imgProfileView.setOnClickListener(new RegisterUploadPicSecondClickListener(this, authenticationRegisterUploadPicActivity));
        View btnUploadPicView = Utils.findRequiredView(view, R.id.btnUploadPic, "field 'btnUploadPic' and method 'onViewClicked'");
        authenticationRegisterUploadPicActivity.btnUploadPic = Utils.castView(btnUploadPicView, R.id.btnUploadPic, "field 'btnUploadPic'", Button.class);
        this.btnUploadPicClickView = btnUploadPicView;
        btnUploadPicView.setOnClickListener(new RegisterUploadPicThirdClickListener(this, authenticationRegisterUploadPicActivity));
        authenticationRegisterUploadPicActivity.progressbarUploadPic = Utils.findRequiredViewAsType(view, R.id.progressbarUploadPic, "field 'progressbarUploadPic'", ProgressBar.class);
        authenticationRegisterUploadPicActivity.llProfileContainer = Utils.findRequiredViewAsType(view, R.id.llProfileContainer, "field 'llProfileContainer'", LinearLayout.class);
        authenticationRegisterUploadPicActivity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        AuthenticationRegisterUploadPicActivity authenticationRegisterUploadPicActivity = this.target;
        if (authenticationRegisterUploadPicActivity != null) {
            // The target is nulled before anything else, so a repeated call falls through to the
            // exception.
            this.target = null;
            authenticationRegisterUploadPicActivity.txtSkip = null;
            authenticationRegisterUploadPicActivity.txtUserName = null;
            authenticationRegisterUploadPicActivity.imgProfile = null;
            authenticationRegisterUploadPicActivity.btnUploadPic = null;
            authenticationRegisterUploadPicActivity.progressbarUploadPic = null;
            authenticationRegisterUploadPicActivity.llProfileContainer = null;
            authenticationRegisterUploadPicActivity.coordinatorLayout = null;
            // Taking each listener off means the views no longer hold the listener objects, which
            // refer back to this binding and the activity.
            this.txtSkipClickView.setOnClickListener(null);
            this.txtSkipClickView = null;
            this.imgProfileClickView.setOnClickListener(null);
            this.imgProfileClickView = null;
            this.btnUploadPicClickView.setOnClickListener(null);
            this.btnUploadPicClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
