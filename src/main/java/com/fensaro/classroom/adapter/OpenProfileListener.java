/*
 * From the full-picture dialog, opens ProfileActivity for the tapped member, passing the user id,
 * name and role as extras along with from set to 1, then closes the dialog.
 */
package com.fensaro.classroom.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fensaro.activityViews.ProfileActivity;

class OpenProfileListener implements View.OnClickListener {
    final FullImageClickListener holder;
    final Dialog dialog;

    OpenProfileListener(FullImageClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String user_id = this.holder.adapter.members.get(this.holder.position).getUserId();
        String username = this.holder.adapter.members.get(this.holder.position).getName();
        String usertype = this.holder.adapter.members.get(this.holder.position).getRole();
        Intent intent = new Intent(this.holder.adapter.context, ProfileActivity.class);
        // Appending "" turns a null id into the string "null" instead of a null extra.
        intent.putExtra("create_user_id", user_id + "");
        intent.putExtra("create_user_name", username);
        intent.putExtra("role", usertype);
        intent.putExtra("from", 1);
        this.holder.adapter.context.startActivity(intent);
        // Dismissed after the activity starts, so the dialog is gone when the user comes back.
        this.dialog.dismiss();
    }
}
