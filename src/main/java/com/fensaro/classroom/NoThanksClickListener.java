/*
 * Handles the "no thanks" button of the notification prompt shown after a class is joined. It
 * stores the prompt choice for this class, then closes ClassAddCommentActivity with RESULT_OK.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.util.HashMap;
import java.util.Map;

class NoThanksClickListener implements DialogInterface.OnClickListener {
    final CheckBox checkBox;
    final ClassJoinResponseListener parent;

    NoThanksClickListener(ClassJoinResponseListener parent, CheckBox checkBox) {
        this.parent = parent;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A checked box saves "false", which ClassJoinResponseListener reads as a reason never to
        // prompt again for this class. An unchecked box saves "true", so the prompt comes back.
        if(this.checkBox.isChecked()) {
            this.parent.activity.showDialog = "false";
        } else {
            this.parent.activity.showDialog = "true";
        }

        Map<String, String> values = new HashMap<>();
        values.put("disc" + this.parent.activity.classId, this.parent.activity.showDialog);
        SharedPreferences.Editor editor = this.parent.activity.context.getSharedPreferences("pref_show_dialog_class", Context.MODE_PRIVATE).edit();

        for (String key : values.keySet()) {
            editor.putString(key, values.get(key));
        }

        // apply writes in the background, so finish does not wait for the disk write.
        editor.apply();
        Intent intent = new Intent();
        this.parent.activity.setResult(Activity.RESULT_OK, intent);
        this.parent.activity.finish();
    }
}
