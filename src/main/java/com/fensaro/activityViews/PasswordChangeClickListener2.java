/*
 * Opens the password change screen for the signed-in user, reading the user details from a new
 * ClassroomHelper and passing the stored id as the "user_id" extra.
 */
package com.fensaro.activityViews;

import android.content.Intent;
import android.view.View;

import com.fensaro.authenticationModule.AuthenticationPasswordChange;
import com.fensaro.common.ClassroomHelper;

import java.util.HashMap;

class PasswordChangeClickListener2 implements View.OnClickListener {
    final SettingActivity activity;

    PasswordChangeClickListener2(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Start the password change screen
        ClassroomHelper classroomHelper = new ClassroomHelper(activity.activity5);
        HashMap<String, String> user = classroomHelper.getUserDetails();
        // If the details map has no "id" entry, HashMap.get gives null and the password screen
        // receives no user id.
        Intent intent = new Intent(activity.activity5, AuthenticationPasswordChange.class).putExtra("user_id", user.get("id"));
        activity.startActivity(intent);
    }
}
