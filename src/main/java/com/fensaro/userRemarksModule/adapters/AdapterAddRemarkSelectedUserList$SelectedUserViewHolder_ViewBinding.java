/*
 * Butter Knife binding for a selected-user chip row. The constructor looks up six views by id and
 * stores each, type-checked, in the holder's fields. unbind nulls those fields and the target, so
 * views are not kept alive after the row is discarded. The binding must be created before the
 * fields are read and may be unbound only once.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding implements Unbinder {
    private AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target;

    public AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding(AdapterAddRemarkSelectedUserList.SelectedUserViewHolder selectedUserViewHolder, View view) {
        this.target = selectedUserViewHolder;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is missing from the layout or the view has a different type. This makes a layout
        // mismatch fail at bind time rather than later as a null field.
        selectedUserViewHolder.imgUser = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
        selectedUserViewHolder.txtUserName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        selectedUserViewHolder.txtClassName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        selectedUserViewHolder.btnDeleteSelectedUser = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btnDeleteSelectedUser, "field 'btnDeleteSelectedUser'", ImageButton.class);
        selectedUserViewHolder.content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", LinearLayout.class);
        selectedUserViewHolder.container = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Target is copied and then cleared before the fields are nulled, so a second call finds
        // null and reaches the throw below.
        AdapterAddRemarkSelectedUserList.SelectedUserViewHolder selectedUserViewHolder = this.target;
        if (selectedUserViewHolder != null) {
            this.target = null;
            selectedUserViewHolder.imgUser = null;
            selectedUserViewHolder.txtUserName = null;
            selectedUserViewHolder.txtClassName = null;
            selectedUserViewHolder.btnDeleteSelectedUser = null;
            selectedUserViewHolder.content = null;
            selectedUserViewHolder.container = null;
            return;
        }
        // Calling unbind twice throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
