/*
 * The picture inside the profile dialog. Tapping it opens FullProfilePic with the picture path and
 * the creator's name.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

import com.fensaro.classroom.model.ClassInfo;

class OpenProfilePicListener implements android.view.View.OnClickListener
{

    final ProfilePicClickListener listener;

    OpenProfilePicListener(ProfilePicClickListener profilepicclicklistener)
    {
        super();
        listener = profilepicclicklistener;
    }

    @Override
    public void onClick(View view)
    {
        ClassInfo class_model;
        // The item is looked up in displayList when the click happens, using the position captured
        // when the row was bound.
        class_model = listener.holder.displayList.get(listener.position);
        String s = class_model.getCreatedBy();
        Intent intent = new Intent(listener.holder.fragment.context, FullProfilePic.class);
        intent.putExtra("profile_pic_path", listener.picPath);
        intent.putExtra("create_user_name", s);
        listener.holder.fragment.startActivity(intent);
    }
}
