/*
 * Finds the views of a user search row in the given root view by resource id, stores them in the
 * view holder's fields, and nulls those fields in unbind. A missing id, or a view of the wrong
 * type, makes construction fail. rootView is not set here; the holder assigns it itself.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding implements Unbinder {
    private AdapterSearchUsersForChatModule.SearchItemViewHolder target;

    public AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding(AdapterSearchUsersForChatModule.SearchItemViewHolder target, View source) {
        this.target = target;

        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
        target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
        // selectorView is held as a plain View, so it is looked up without a type check.
        target.selectorView = Utils.findRequiredView(source, R.id.selectorView, "field 'selectorView'");
        target.llRoleClass = Utils.findRequiredViewAsType(source, R.id.llRoleClass, "field 'llRoleClass'", LinearLayout.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterSearchUsersForChatModule.SearchItemViewHolder target = this.target;
        // unbind may run only once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProPic = null;
        target.txtUserName = null;
        target.txtTypes = null;
        target.txtUserClass = null;
        target.selectorView = null;
        target.llRoleClass = null;
        target.txtMobileNo = null;
    }
}
