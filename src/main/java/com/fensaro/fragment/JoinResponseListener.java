/*
 * Handles the join reply: hides progress, parses the JSON into the owner's responseJson and
 * switches on status, showing the server msg as a toast for 0, 1 and 101. Only status 0 also
 * records membership in preferences, opens the classroom detail screen and reloads the list; other
 * statuses do nothing visible.
 */
package com.fensaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.common.NetworkUtil;

import app.storage.prefs.PrefsHelper;
import org.json.JSONException;
import org.json.JSONObject;

class JoinResponseListener implements com.android.volley.Response.Listener<String> {

    final ClassListingFragment2 owner;
    final String classId;
    final String className;
    final int members;

    JoinResponseListener(ClassListingFragment2 owner, String classId, String className, int members) {
        this.owner = owner;
        this.classId = classId;
        this.className = className;
        this.members = members;
    }

    @Override
    public void onResponse(String response) {
        owner.dismissProgress();
        // A reply that fails NetworkUtil.isNotEmpty is ignored, with no toast.
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                owner.responseJson = new JSONObject(response);
                // optInt gives 0 when status is missing, which takes the success branch.
                int statusId = owner.responseJson.optInt("status");
                String message = owner.responseJson.optString("msg");
                switch (statusId) {
                    case 0:
                        Bundle b = new Bundle();
                        b.putString("class_id", classId);
                        b.putString("class_name", className);
                        b.putInt("from", 1);
                        // Stored before the detail screen opens, marking this class as joined and
                        // not administered.
                        PrefsHelper.putString("class_id", classId);
                        PrefsHelper.putBoolean("is_member", true);
                        PrefsHelper.putBoolean("is_admin", false);
                        PrefsHelper.save();
                        Intent classIntent = new Intent(owner.context, ClassRoomDetaiilActivity.class);
                        classIntent.putExtra("class_id", classId);
                        classIntent.putExtra("class_name", className);
                        classIntent.putExtra("members", members);
                        classIntent.putExtra("from", 1);
                        // Request code 1; the extras carry the id, name, member count and from=1.
                        owner.startActivityForResult(classIntent, 1);
                        owner.adapter.refresh();
                        // Refetches the list after opening the detail screen; loadClassList shows
                        // the progress dialog again.
                        owner.loadClassList();
                        Toast.makeText(owner.context, "" + message, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(owner.context, "" + message, Toast.LENGTH_LONG).show();
                        break;

                    case 101:
                        Toast.makeText(owner.context, "" + message, Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
