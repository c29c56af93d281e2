/*
 * ButterKnife view binding for the class-teacher row holder: ButterKnife.bind in the holder finds
 * this class by the holder's binary name plus _ViewBinding. The constructor looks up each row view
 * by id and assigns it into the holder's package-private fields, and unbind clears those fields
 * again.
 */
package com.fensaro.userSummery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Set while bindings are live and nulled by unbind, which is how a repeated unbind is
     * detected.
     */
    private CustomUserDetailsClassTeacherAdapter.CustomViewHolder holder;

    public CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsClassTeacherAdapter.CustomViewHolder customViewHolder, View view) {
        this.holder = customViewHolder;
        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not of the given type; the description string names the field in that error message.
        customViewHolder.txtSearchItem = Utils.findRequiredViewAsType(view, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
        customViewHolder.imgProPic = Utils.findRequiredViewAsType(view, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        customViewHolder.txtGrNumber = Utils.findRequiredViewAsType(view, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        customViewHolder.txtMobileNumber = Utils.findRequiredViewAsType(view, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
        customViewHolder.txtRoleName = Utils.findRequiredViewAsType(view, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        customViewHolder.txtUniqueNumber = Utils.findRequiredViewAsType(view, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
        customViewHolder.txtMobileNo = Utils.findRequiredViewAsType(view, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        customViewHolder.imgCall = Utils.findRequiredViewAsType(view, R.id.imgCall, "field 'imgCall'", ImageView.class);
        // The layout id is ll_CallFunction while the holder field is llCallFunction, so renaming
        // either side must keep this pairing.
        customViewHolder.llCallFunction = Utils.findRequiredViewAsType(view, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomUserDetailsClassTeacherAdapter.CustomViewHolder customViewHolder = this.holder;
        if (customViewHolder == null) {
            // A second unbind on the same binding fails here because the holder reference was
            // cleared by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the holder is released even though its view fields are
        // nulled one by one below.
        this.holder = null;
        customViewHolder.txtSearchItem = null;
        customViewHolder.imgProPic = null;
        customViewHolder.txtGrNumber = null;
        customViewHolder.txtMobileNumber = null;
        customViewHolder.txtRoleName = null;
        customViewHolder.txtUniqueNumber = null;
        customViewHolder.txtMobileNo = null;
        customViewHolder.imgCall = null;
        customViewHolder.llCallFunction = null;
    }
}
