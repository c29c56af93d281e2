/*
 * Handles the OK button of the notification prompt shown after a class is joined. When a network
 * is available it sends the add-to-watchlist request for the class. It then records "false" for
 * the class so the prompt is not shown again.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;

import java.util.HashMap;
import java.util.Map;

class SkipUpdateDialogClickListener implements DialogInterface.OnClickListener {
    final ClassJoinResponseListener parent;

    SkipUpdateDialogClickListener(ClassJoinResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String uri = ServiceUris.getAddToWatchlistUri().toString();
        if(NetworkUtil.isNetworkAvailable(this.parent.activity.context)) {
            ClassAddCommentActivity activity = this.parent.activity;
            activity.postCommentWithTitle(uri, activity.classId);
        }

        // The flag is stored even with no network, so a skipped request still suppresses the
        // prompt.
        this.parent.activity.showDialog = "false";
        Map<String, String> values = new HashMap<>();
        values.put("disc" + this.parent.activity.classId, this.parent.activity.showDialog);
        SharedPreferences.Editor editor = this.parent.activity.context.getSharedPreferences("pref_show_dialog_class", Context.MODE_PRIVATE).edit();

        // The map holds a single entry, so one key is written.
        for (String key : values.keySet()) {
            editor.putString(key, values.get(key));
        }

        editor.apply();
    }
}
