/*
 * ButterKnife view binding for the member row holder of the user summary list, found by
 * ButterKnife.bind from the holder's binary name plus _ViewBinding. The constructor assigns each
 * row view, including the two roll number views, into the holder's package-private fields, and
 * unbind releases them. The holder has to be bound before unbind is called, and unbind can run
 * only once per binding.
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

public class CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; a null value marks bindings as already
     * cleared.
     */
    private CustomUserDetailsInUserSummerAdapter.CustomViewHolder holder;

    public CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsInUserSummerAdapter.CustomViewHolder customViewHolder, View view) {
        this.holder = customViewHolder;
        // Each lookup throws if the id is absent from the row layout or the view has another type;
        // the quoted description names the field in that message.
        customViewHolder.txtSearchItem = Utils.findRequiredViewAsType(view, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
        customViewHolder.imgProPic = Utils.findRequiredViewAsType(view, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        customViewHolder.txtGrNumber = Utils.findRequiredViewAsType(view, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        customViewHolder.txtMobileNumber = Utils.findRequiredViewAsType(view, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
        customViewHolder.txtMobileNo = Utils.findRequiredViewAsType(view, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        customViewHolder.txtRoleName = Utils.findRequiredViewAsType(view, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        customViewHolder.txtUniqueNumber = Utils.findRequiredViewAsType(view, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
        customViewHolder.imgCall = Utils.findRequiredViewAsType(view, R.id.imgCall, "field 'imgCall'", ImageView.class);
        // The layout id ll_CallFunction differs from the field name llCallFunction, so a rename
        // must keep both sides matched.
        customViewHolder.llCallFunction = Utils.findRequiredViewAsType(view, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
        // txtRollNumber holds the roll number value and txRollNo is shown and hidden together with
        // it by the adapter.
        customViewHolder.txtRollNumber = Utils.findRequiredViewAsType(view, R.id.txtRollNumber, "field 'txtRollNumber'", TextView.class);
        customViewHolder.txRollNo = Utils.findRequiredViewAsType(view, R.id.txRollNo, "field 'txRollNo'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomUserDetailsInUserSummerAdapter.CustomViewHolder customViewHolder = this.holder;
        if (customViewHolder == null) {
            // Thrown on a repeated unbind because the first call already nulled the holder
            // reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the view fields so the binding drops its holder reference; the field
        // clears below then let the holder release every view.
        this.holder = null;
        customViewHolder.txtSearchItem = null;
        customViewHolder.imgProPic = null;
        customViewHolder.txtGrNumber = null;
        customViewHolder.txtMobileNumber = null;
        customViewHolder.txtMobileNo = null;
        customViewHolder.txtRoleName = null;
        customViewHolder.txtUniqueNumber = null;
        customViewHolder.imgCall = null;
        customViewHolder.llCallFunction = null;
        customViewHolder.txtRollNumber = null;
        customViewHolder.txRollNo = null;
    }
}
