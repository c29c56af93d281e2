/*
 * Builds a fresh title-less dialog on each tap, showing a class creator's name, the class name
 * and, when a path is given, the picture loaded with Picasso. The adapter is held only to reach
 * its fragment, which supplies the context and starts the next screen. Tapping the picture starts
 * FullProfilePic with the path and name as extras, then closes the dialog so it is not left open
 * behind that screen.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Shows the creator of a class card in a title-less dialog: name and picture, which opens full
 * size on a tap.
 */
class ProfilePicDialogClickListener implements View.OnClickListener {
    /**
     * These values are fixed when the card is bound, and every tap builds its dialog from them.
     */
    final ClassRoomListFragment.ClassRoomAdapter adapter;
    final String name;
    final String picPath;
    final String className;
    final String classId;

    ProfilePicDialogClickListener(ClassRoomListFragment.ClassRoomAdapter adapter, String name, String picPath, String className, String classId) {
        this.adapter = adapter;
        this.name = name;
        this.picPath = picPath;
        this.className = className;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(adapter.fragment.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_profile_full_image);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_full_profile_img_dialog);
        ((TextView) dialog.findViewById(R.id.tvdialogProfileUsername)).setText(name);
        ((TextView) dialog.findViewById(R.id.tvStudentStatus_dialog)).setText(className);
        // With an empty path no load starts, so the image view keeps whatever the layout gives it.
        if (!picPath.isEmpty()) {
            RequestCreator requestCreator = Picasso.with(adapter.fragment.context).load(picPath);
            // fit() waits until the view is measured and scales the picture to its size; the
            // placeholder shows until the load finishes.
            requestCreator.fit();
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.fragment.context, FullProfilePic.class);
                intent.putExtra("profile_pic_path", picPath);
                intent.putExtra("create_user_name", name);
                adapter.fragment.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
