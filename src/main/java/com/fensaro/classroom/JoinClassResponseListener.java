/*
 * Volley reply handler for joining a class from the list fragment. It hides the progress bar,
 * parses the reply as JSON and branches on its status. Status 0 stores the class, toasts, reloads
 * the list and opens the class; 1 and 101 only toast.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * Handles the join reply. Status 0 marks the user a (non-admin) member of the class, reloads the
 * list and opens the class; the server's message is shown for every known status.
 */
class JoinClassResponseListener implements Response.Listener<String> {
    final ClassRoomListFragment fragment;
    final String classId;
    final String className;
    final int members;

    JoinClassResponseListener(ClassRoomListFragment fragment, String classId, String className, int members) {
        this.fragment = fragment;
        this.classId = classId;
        this.className = className;
        this.members = members;
    }

    @Override
    public void onResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        // An empty reply is ignored apart from hiding the progress bar; malformed JSON prints its
        // trace and changes nothing.
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // optInt gives 0 when "status" is missing, so such a reply takes the joined
                // branch; optString gives "" for a missing "msg".
                int status = json.optInt("status");
                String message = json.optString("msg");
                if (status == 0) {
                    PrefsHelper.put("class_id", classId);
                    PrefsHelper.put("class_name", className);
                    PrefsHelper.put("is_member", true);
                    PrefsHelper.put("is_admin", false);
                    PrefsHelper.save();
                    Toast.makeText(fragment.context, "" + message, Toast.LENGTH_LONG).show();
                    // The reload uses the selected department id, 0 when none is stored, and runs
                    // before the class opens.
                    fragment.loadClassList("https://portal.example/api/view_class", true, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);
                    fragment.openClassDetail(classId, className);
                } else if (status == 1 || status == 101) {
                    Toast.makeText(fragment.context, "" + message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
