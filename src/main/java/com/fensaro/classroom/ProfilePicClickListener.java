/*
 * Shows a dialog when a class row's profile picture is tapped. The dialog shows the name, the
 * user's status and the picture loaded through Picasso. Tapping the picture opens it full size
 * through OpenProfilePicListener, and the profile button opens the profile through
 * OpenProfileListener.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class ProfilePicClickListener implements android.view.View.OnClickListener
{

    final ClassSearchController.ClassListAdapter holder;
    final String name;
    final String picPath;
    final int position;
    final String userId;

    /**
     * The arguments are stored in order: i is the row position, s the name, s1 the picture path
     * and s2 the user id.
     */
    ProfilePicClickListener(ClassSearchController.ClassListAdapter classlistadapter, int i, String s, String s1, String s2)
    {
        super();
        holder = classlistadapter;
        position = i;
        name = s;
        picPath = s1;
        userId = s2;
    }

    @Override
    public void onClick(View view)
    {
        CommonUtil.log("profile pic view");
        Dialog dialog = new Dialog(holder.fragment.context);
        // FEATURE_NO_TITLE must be requested before setContentView, or the call
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_profile_full_image);
        // The status is read from displayList when the click happens, while the name and picture
        // come from the values captured when the row was bound.
        String status = holder.displayList.get(position).getUserStatus();
        ImageView imageview = (ImageView)dialog.findViewById(R.id.iv_full_profile_img_dialog);
        TextView textview = (TextView)dialog.findViewById(R.id.tvdialogProfileUsername);
        TextView statusView = (TextView)dialog.findViewById(R.id.tvStudentStatus_dialog);
        ImageView profileButton = (ImageView)dialog.findViewById(R.id.iv_dialog_view_profile_img);
        textview.setText(name);
        RequestCreator requestcreator = Picasso.with(holder.fragment.context).load(picPath);
        // fit() waits until the ImageView has been measured and then scales the image to its size.
        // The placeholder stays visible until loading finishes.
        requestcreator.fit();
        requestcreator.placeholder(holder.fragment.context.getResources().getDrawable(R.drawable.ic_user_class));
        requestcreator.into(imageview);
        statusView.setText(status);
        imageview.setOnClickListener(new OpenProfilePicListener(this));
        // The dialog is passed in so the profile button can close it after starting
        // ProfileActivity.
        profileButton.setOnClickListener(new OpenProfileListener(this, dialog));
        dialog.show();
    }
}
