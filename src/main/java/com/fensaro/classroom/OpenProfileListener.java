/*
 * The profile button in the picture dialog. It opens ProfileActivity for the row's creator with
 * the id, the name and from = 1, then dismisses the dialog.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fensaro.activityViews.ProfileActivity;

class OpenProfileListener implements android.view.View.OnClickListener
{

    final Dialog dialog;
    final ProfilePicClickListener listener;

    OpenProfileListener(ProfilePicClickListener profilepicclicklistener, Dialog dialog)
    {
        super();
        listener = profilepicclicklistener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(listener.holder.fragment.context, ProfileActivity.class);
        // userId is already a String; the builder only turns it into the extra's text.
        intent.putExtra("create_user_id", (new StringBuilder()).append("").append(listener.userId).toString());
        intent.putExtra("create_user_name", listener.name);
        intent.putExtra("from", 1);
        listener.holder.fragment.startActivity(intent);
        // The dialog is dismissed after startActivity, so it does not stay open behind the new
        // screen.
        dialog.dismiss();
    }
}
