/*
 * When a member row is tapped, shows a title-less dialog with the member's picture, name and role,
 * plus a shortcut that opens the full profile through OpenProfileListener. The picture loads
 * through Picasso only when its URL is valid, and ProfileImageLoadCallback falls back to a default
 * icon if the load fails. The same click also makes the row's phone texts dial their numbers,
 * through CallFirstNumberListener and CallSecondNumberListener, which read this listener's view
 * holder and adapter.
 */
package com.fensaro.classroom.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class FullImageClickListener implements View.OnClickListener {
    final ClassroomMembersAdapter adapter;
    final int position;
    /**
     * Holder of the tapped row, kept so the phone listeners can read the number tags.
     */
    final ClassroomMembersAdapter.MemberViewHolder viewHolder;

    FullImageClickListener(ClassroomMembersAdapter adapter, int position, ClassroomMembersAdapter.MemberViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.adapter.context);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_profile_full_image);
        CommonUtil.log("profile pic view");
        ImageView imageView_dialog = (ImageView) dialog.findViewById(R.id.iv_full_profile_img_dialog);
        TextView tvName_dialog = (TextView) dialog.findViewById(R.id.tvdialogProfileUsername);
        TextView tvStatus_dialog = (TextView) dialog.findViewById(R.id.tvStudentStatus_dialog);
        ImageView iv_dialog_short_cut = (ImageView) dialog.findViewById(R.id.iv_dialog_view_profile_img);
        String user_id = this.adapter.members.get(this.position).getUserId();
        String user_name = this.adapter.members.get(this.position).getName();
        String user_image = this.adapter.members.get(this.position).getProfileImage();
        tvName_dialog.setText(user_name);
        // With an invalid URL, the dialog's image stays as the layout defines it.
        if (NetworkUtil.isValidUrl(user_image)) {
            RequestCreator creator = Picasso.with(this.adapter.context).load(user_image);
            // fit() sizes the image to the view's measured bounds, so the load waits until layout
            // has run.
            creator.fit();
            creator.placeholder(this.adapter.context.getResources().getDrawable(R.drawable.ic_user_class));
            creator.into(imageView_dialog, new ProfileImageLoadCallback(this, imageView_dialog));
        }
        tvStatus_dialog.setText(this.adapter.members.get(this.position).getRole());
        imageView_dialog.setOnClickListener(new EmptyClickListener(this));
        iv_dialog_short_cut.setOnClickListener(new OpenProfileListener(this, dialog));
        // Phone numbers in the row become dial links only on devices that can make calls
        if (this.adapter.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            // These listeners go on the row's views, not the dialog, so they take effect for later
            // taps on the row's numbers.
            this.viewHolder.phoneText.setOnClickListener(new CallFirstNumberListener(this));
            this.viewHolder.parentPhoneText.setOnClickListener(new CallSecondNumberListener(this));
        }
        dialog.show();
    }
}
